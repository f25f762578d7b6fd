/*
 * Base RecyclerView adapter for the promo carousels. It holds the banner list, the context and two
 * click listeners for subclasses, reports the item count from the list, and tags the two ends with
 * their own view types.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.my.target.core.models.banners.PromoBanner;

import java.util.List;

/**
 * The cards of a carousel. The first card has view type 1 and the last view type 2, which
 * FSPromoLayoutManager reads to give them their side margins.
 */
abstract class FSPromoAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    static final int VIEW_TYPE_CARD = 0;
    static final int VIEW_TYPE_FIRST = 1;
    static final int VIEW_TYPE_LAST = 2;

    /**
     * The caller's list is kept as given and is counted afresh on every getItemCount call.
     */
    final List<PromoBanner> nativeAdCards;
    final Context context;
    /**
     * Package-visible, and null until a setter is called.
     */
    View.OnClickListener cardClickListener;
    View.OnClickListener buttonClickListener;

    FSPromoAdapter(List<PromoBanner> banners, Context context) {
        this.nativeAdCards = banners;
        this.context = context;
    }

    List<PromoBanner> getNativeAdCards() {
        return nativeAdCards;
    }

    void setCardClickListener(View.OnClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    void setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getItemCount() {
        return nativeAdCards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first check wins. With one card, that card is typed FIRST and no card is LAST; with
        // three cards the types are 1, 0, 2.
        if (position == 0) {
            return VIEW_TYPE_FIRST;
        }
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_LAST;
        }
        return VIEW_TYPE_CARD;
    }
}
