/*
 * A holder for one vertical card, with match-parent width and wrap-content height. When
 * FSPromoLayoutManager measures the card, the computed card width takes the place of match-parent,
 * and only the height setting is kept.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class VerticalCardHolder extends RecyclerView.ViewHolder {

    private final FSPromoCardVerticalView card;

    VerticalCardHolder(FSPromoCardVerticalView view) {
        super(view);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                             ViewGroup.LayoutParams.WRAP_CONTENT));

        card = view;
    }

    final FSPromoCardVerticalView getCard() {
        return card;
    }

}
