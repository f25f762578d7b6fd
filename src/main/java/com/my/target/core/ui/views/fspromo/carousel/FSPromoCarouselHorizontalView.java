/*
 * Class that cannot be instantiated and only holds HorizontalCarouselLayoutManager, an
 * FSPromoLayoutManager that adds nothing beyond passing the context.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;

/**
 * Holds the layout manager of the horizontal carousel (FSPromoRecyclerHorizontalView).
 */
public final class FSPromoCarouselHorizontalView {

    private FSPromoCarouselHorizontalView() {
    }

    public static class HorizontalCarouselLayoutManager extends FSPromoLayoutManager {

        public HorizontalCarouselLayoutManager(Context context) {
            super(context);
        }
    }
}
