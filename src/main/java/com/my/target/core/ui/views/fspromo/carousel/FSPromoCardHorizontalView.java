/*
 * Stacks a MediaAdView over a bold title. The image takes all the height the title leaves. The
 * two-argument setOnClickListener makes the two parts clickable as the image and title areas.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.widget.TextView;

import com.my.target.core.models.ClickArea;
import com.my.target.nativeads.views.MediaAdView;

/**
 * The card of the horizontal carousel: the banner's image over its title.
 */
public class FSPromoCardHorizontalView extends FSPromoCardView {

    private final MediaAdView mediaAdView;
    private final TextView titleView;

    public FSPromoCardHorizontalView(Context context) {
        super(context, VERTICAL);

        mediaAdView = new MediaAdView(context);
        // Zero height with weight 1 lets the image fill whatever height the title does not use.
        addView(mediaAdView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        titleView = newTitleView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MediaAdView getMediaAdView() {
        return mediaAdView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setOnClickListener(OnClickListener listener, ClickArea clickArea) {
        // Parts are passed in the order FSPromoCardView expects: image, then title.
        setPartListeners(listener, clickArea, mediaAdView, titleView);
    }
}
