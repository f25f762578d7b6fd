/*
 * Class that cannot be instantiated and only holds TabletCarouselLayoutManager, an
 * FSPromoLayoutManager that just passes the context on.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;

/**
 * Holds the layout manager of the tablet carousel (FSPromoRecyclerTabletView).
 */
public final class FSPromoCarouselTabletView {

    private FSPromoCarouselTabletView() {
    }

    public static class TabletCarouselLayoutManager extends FSPromoLayoutManager {

        public TabletCarouselLayoutManager(Context context) {
            super(context);
        }
    }
}
