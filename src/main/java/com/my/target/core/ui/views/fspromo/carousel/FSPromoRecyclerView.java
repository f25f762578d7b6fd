/*
 * Base RecyclerView for the promo carousels. Subclasses supply the adapter and an
 * FSPromoLayoutManager, and this class routes flings and card clicks through that layout manager.
 * A fling becomes a horizontal smooth scroll by the distance the manager computes from the x
 * velocity. A card click is either forwarded to the outside listener or turned into a scroll,
 * depending on the manager's isViewActive.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.my.target.core.models.banners.PromoBanner;

import java.util.List;

/**
 * A carousel of promo cards. Its layout manager snaps the cards: a fling ends with a card in the
 * middle, and a click on a card that is not wholly in view scrolls it there; a click on a card
 * that is goes to the listener set with setCardClickListener.
 */
public abstract class FSPromoRecyclerView extends RecyclerView {

    protected List<PromoBanner> cards;
    protected FSPromoAdapter<?> fspromoAdapter;
    private View.OnClickListener onCardClickListener;

    /**
     * isViewActive and calculateScrollDistanceOnClick both measure the view passed in, so the view
     * given to this listener should be a card laid out by this carousel.
     */
    protected final View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View cardView) {
            FSPromoLayoutManager layoutManager = getCardLayoutManager();
            if (layoutManager.isViewActive(cardView)) {
                if (onCardClickListener != null) {
                    onCardClickListener.onClick(cardView);
                }
            } else {
                // Scrolls along x only. The click on a card that is not active is not forwarded.
                smoothScrollBy(layoutManager.calculateScrollDistanceOnClick(cardView), 0);
            }
        }
    };

    public FSPromoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCardClickListener(View.OnClickListener listener) {
        onCardClickListener = listener;
    }

    public abstract void createFSPromoCardAdapter(List<PromoBanner> banners);

    protected abstract FSPromoLayoutManager getCardLayoutManager();

    protected void setCardLayoutManager(FSPromoLayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }

    public void setSideSlidesMargins(int sideSlidesMargins) {
        // Goes through getCardLayoutManager, so the subclass must already return its manager when
        // this is called.
        getCardLayoutManager().setSideSlidesMargins(sideSlidesMargins);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With no children there is nothing to snap to, so the default fling runs.
        if (getChildCount() == 0) {
            return super.fling(velocityX, velocityY);
        }
        // velocityY is ignored, and returning true replaces RecyclerView's own fling with this
        // snapping scroll.
        smoothScrollBy(getCardLayoutManager().calculateScrollDistanceOnFling(velocityX), 0);
        return true;
    }
}
