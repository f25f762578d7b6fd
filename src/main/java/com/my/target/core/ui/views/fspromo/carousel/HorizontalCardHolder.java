/*
 * A holder for one horizontal card, sized to wrap its content in width and fill the list's height.
 * FSPromoLayoutManager replaces the width with its computed card width and keeps the full height.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class HorizontalCardHolder extends RecyclerView.ViewHolder {

    private final FSPromoCardHorizontalView card;

    HorizontalCardHolder(FSPromoCardHorizontalView view) {
        super(view);
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        card = view;

    }

    final FSPromoCardHorizontalView getCard() {
        return card;
    }

}
