/*
 * A tablet carousel RecyclerView. createFSPromoCardAdapter stores the banners, builds an
 * FSPromoTabletAdapter wired with the card listener and this view's button listener, and sets an 8
 * dp exact divider on the TabletCarouselLayoutManager. It then installs the layout manager and the
 * adapter. The layout manager is built once in the constructor, and calls to setSideSlidesMargins
 * are forwarded to it.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.my.target.core.models.banners.PromoBanner;
import com.my.target.core.utils.DisplayUtils;

import java.util.List;

public class FSPromoRecyclerTabletView extends FSPromoRecyclerView {

    private final FSPromoCarouselTabletView.TabletCarouselLayoutManager tabletLayoutManager;
    /**
     * The containing item is found through getCardLayoutManager at click time. If the view is not
     * inside a laid-out item, or no card listener is set, the click is dropped.
     */
    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // a button click is handled like a click on its card
            View cardView = getCardLayoutManager().findContainingItemView(view);
            if (cardView != null && cardClickListener != null) {
                cardClickListener.onClick(cardView);
            }
        }
    };


    public FSPromoRecyclerTabletView(Context context, AttributeSet attributeSet, int defStyleAttr) {

        super(context, attributeSet, defStyleAttr);
        tabletLayoutManager = new FSPromoCarouselTabletView.TabletCarouselLayoutManager(context);
        // A fixed size keeps adapter content changes from resizing this RecyclerView through a
        // full layout request.
        setHasFixedSize(true);
    }


    /**
     * Chains through the two-argument constructor to the three-argument one, so
     * tabletLayoutManager is always created.
     */
    public FSPromoRecyclerTabletView(Context context) {
        this(context, null);
    }


    public FSPromoRecyclerTabletView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }


    @Override
    public void setSideSlidesMargins(int sideSlidesMargins) {
        tabletLayoutManager.setSideSlidesMargins(sideSlidesMargins);

    }

    @Override
    public void createFSPromoCardAdapter(List<PromoBanner> banners) {
        cards = banners;
        fspromoAdapter = new FSPromoTabletAdapter(banners, getContext());
        fspromoAdapter.setCardClickListener(cardClickListener);
        fspromoAdapter.setButtonClickListener(buttonClickListener);
        final DisplayUtils displayUtils = new DisplayUtils(getContext());
        // The tablet divider is twice the horizontal one, and it is set before setAdapter so the
        // first measure uses it.
        int dividerWidth = displayUtils.dpToPx(8);
        tabletLayoutManager.setExactDividerWidth(dividerWidth);
        setCardLayoutManager(tabletLayoutManager);
        setAdapter(fspromoAdapter);
    }

    @Override
    protected FSPromoLayoutManager getCardLayoutManager() {
        return tabletLayoutManager;
    }
}
