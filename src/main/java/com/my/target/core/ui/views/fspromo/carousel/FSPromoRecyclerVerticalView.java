/*
 * A carousel RecyclerView that uses a plain FSPromoLayoutManager with a wider ear and no exact
 * divider, so the divider is derived in measureChildWithMargins. createFSPromoCardAdapter builds
 * an FSPromoVerticalAdapter wired with the card listener and this view's button listener,
 * configures the layout manager, and installs both, with the layout manager first.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.my.target.core.models.banners.PromoBanner;
import com.my.target.core.utils.DisplayUtils;

import java.util.List;

public class FSPromoRecyclerVerticalView extends FSPromoRecyclerView {

    private final FSPromoLayoutManager verticalLayoutManager;
    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // a button click is handled like a click on its card
            View cardView = getCardLayoutManager().findContainingItemView(view);
            // Nothing happens if the clicked view has no containing item or no card listener is
            // set.
            if (cardView != null && cardClickListener != null) {
                cardClickListener.onClick(cardView);
            }
        }
    };


    public FSPromoRecyclerVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout manager is created here and reused by every createFSPromoCardAdapter call.
        verticalLayoutManager = new FSPromoLayoutManager(context);
    }

    @Override
    protected FSPromoLayoutManager getCardLayoutManager() {
        return verticalLayoutManager;
    }

    public FSPromoRecyclerVerticalView(Context context) {
        this(context, null);
    }

    public FSPromoRecyclerVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void createFSPromoCardAdapter(List<PromoBanner> banners) {
        final Context context = getContext();
        cards = banners;
        fspromoAdapter = new FSPromoVerticalAdapter(banners, context);
        fspromoAdapter.setCardClickListener(cardClickListener);
        fspromoAdapter.setButtonClickListener(buttonClickListener);
        // With ear 0.175 on a 1080-wide list, each ear is 189 px and the cached card width is 1080
        // - 378 = 702 before minimalMargin is taken off.
        verticalLayoutManager.setEarProportion(0.175f);
        final DisplayUtils displayUtils = new DisplayUtils(context);
        // No exact divider is set, so the derived margin applies, and it never drops below 6 dp.
        verticalLayoutManager.setMinimumDividerWidth(displayUtils.dpToPx(6));
        setCardLayoutManager(verticalLayoutManager);
        setAdapter(fspromoAdapter);
    }
}
