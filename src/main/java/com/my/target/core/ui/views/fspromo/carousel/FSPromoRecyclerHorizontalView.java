/*
 * A horizontal carousel RecyclerView. createFSPromoCardAdapter stores the banners and builds an
 * FSPromoHorizontalAdapter with the card listener and a button listener. It then gives the
 * HorizontalCarouselLayoutManager a fixed 4 dp divider and installs the manager and the adapter.
 * The layout manager is created once in the constructor and reused by every
 * createFSPromoCardAdapter call, and side-slide margins are passed straight to it.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.my.target.core.models.banners.PromoBanner;
import com.my.target.core.utils.DisplayUtils;

import java.util.List;

public class FSPromoRecyclerHorizontalView extends FSPromoRecyclerView {


    /**
     * cardClickListener is read when the click happens, not when this field is built. A view that
     * is not inside an item, or a missing card listener, makes the click do nothing.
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
    private final FSPromoCarouselHorizontalView.HorizontalCarouselLayoutManager horizontalLayoutManager;

    public FSPromoRecyclerHorizontalView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        horizontalLayoutManager = new FSPromoCarouselHorizontalView.HorizontalCarouselLayoutManager(context);
        // With a fixed size, changes to the adapter's contents do not make the RecyclerView
        // request a layout to resize itself.
        setHasFixedSize(true);
    }

    @Override
    protected FSPromoLayoutManager getCardLayoutManager() {
        return horizontalLayoutManager;
    }

    /**
     * Both shorter constructors chain to the three-argument one, so the layout manager field is
     * always set.
     */
    public FSPromoRecyclerHorizontalView(Context context) {
        this(context, null);
    }

    public FSPromoRecyclerHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void setSideSlidesMargins(int sideSlidesMargins) {
        horizontalLayoutManager.setSideSlidesMargins(sideSlidesMargins);

    }

    @Override
    public void createFSPromoCardAdapter(List<PromoBanner> banners) {

        cards = banners;
        fspromoAdapter = new FSPromoHorizontalAdapter(banners, getContext());
        fspromoAdapter.setCardClickListener(cardClickListener);
        fspromoAdapter.setButtonClickListener(buttonClickListener);

        // The divider is set before the adapter is attached, so the first measure pass already
        // uses it as the exact margin in FSPromoLayoutManager's wider-list branch.
        final DisplayUtils displayUtils = new DisplayUtils(getContext());
        int dividerWidth = displayUtils.dpToPx(4);
        horizontalLayoutManager.setExactDividerWidth(dividerWidth);
        setCardLayoutManager(horizontalLayoutManager);
        setAdapter(fspromoAdapter);

    }
}
