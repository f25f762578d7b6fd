/*
 * A holder for one tablet card, sized to wrap its content both ways. FSPromoLayoutManager still
 * measures the width exactly, so only the wrap-content height takes effect.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class TabletCardHolder extends RecyclerView.ViewHolder {

    private final FSPromoCardTabletView card;

    TabletCardHolder(FSPromoCardTabletView view) {
        super(view);
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        card = view;
    }

    final FSPromoCardTabletView getCard() {
        return card;
    }

}
