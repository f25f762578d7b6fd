/*
 * Lays the card out as two equal-width columns: the MediaAdView on the left, and on the right a
 * vertical LinearLayout holding the title, description, rating, domain and a call-to-action
 * button. The getters expose each part for binding a banner. The two-argument setOnClickListener
 * passes the first five parts to setPartListeners, where the click area decides which of them
 * answer taps; the button is not passed.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.target.core.models.ClickArea;
import com.my.target.nativeads.views.MediaAdView;
import com.my.target.nativeads.views.StarsRatingView;

/**
 * The card of the tablet carousel: the banner's image beside its title, description, rating or domain, and call-to-action button.
 */
public class FSPromoCardTabletView extends FSPromoCardView {

    private final MediaAdView mediaAdView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final StarsRatingView ratingView;
    private final TextView domainView;
    private final Button ctaButton;

    public FSPromoCardTabletView(Context context) {
        super(context, HORIZONTAL);

        mediaAdView = new MediaAdView(context);
        // Width 0 with weight 1, here and on the info column, splits the card's width in half.
        addView(mediaAdView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(VERTICAL);

        titleView = newTitleView(context);
        info.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.DKGRAY);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The description is capped at three lines.
        descriptionView.setMaxLines(3);
        info.addView(descriptionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ratingView = new StarsRatingView(context);
        info.addView(ratingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        domainView = new TextView(context);
        domainView.setTextColor(Color.GRAY);
        domainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        info.addView(domainView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ctaButton = new Button(context);
        // Added to the column but not passed to setPartListeners, so this class's
        // setOnClickListener never changes the button's listener.
        info.addView(ctaButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(info, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public MediaAdView getMediaAdView() {
        return mediaAdView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public StarsRatingView getRatingView() {
        return ratingView;
    }

    public TextView getDomainView() {
        return domainView;
    }

    public Button getCtaButton() {
        return ctaButton;
    }

    /**
     * The call-to-action button has its own listener.
     */
    public void setOnClickListener(OnClickListener listener, ClickArea clickArea) {
        // The order must match FSPromoCardView's area list: image, title, description, rating,
        // domain.
        setPartListeners(listener, clickArea, mediaAdView, titleView, descriptionView, ratingView, domainView);
    }
}
