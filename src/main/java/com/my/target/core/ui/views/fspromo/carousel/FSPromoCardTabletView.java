package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.target.core.models.ClickArea;
import com.my.target.core.utils.DisplayUtils;
import com.my.target.nativeads.views.MediaAdView;
import com.my.target.nativeads.views.StarsRatingView;

/**
 * The card of the tablet carousel: the banner's image beside its title, description, rating or domain, and call-to-action button.
 */
public class FSPromoCardTabletView extends LinearLayout {

    private final MediaAdView mediaAdView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final StarsRatingView ratingView;
    private final TextView domainView;
    private final Button ctaButton;

    public FSPromoCardTabletView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        int padding = new DisplayUtils(context).dpToPx(8);
        setPadding(padding, padding, padding, padding);

        mediaAdView = new MediaAdView(context);
        addView(mediaAdView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(VERTICAL);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(2);
        info.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.DKGRAY);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descriptionView.setMaxLines(3);
        info.addView(descriptionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ratingView = new StarsRatingView(context);
        info.addView(ratingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        domainView = new TextView(context);
        domainView.setTextColor(Color.GRAY);
        domainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        info.addView(domainView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ctaButton = new Button(context);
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
     * A tap on a part that the click area names reaches the listener as a click on this card;
     * a null listener clears them all. The call-to-action button has its own listener.
     */
    public void setOnClickListener(final OnClickListener listener, ClickArea clickArea) {
        OnClickListener cardListener = null;
        if (listener != null) {
            cardListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(FSPromoCardTabletView.this);
                }
            };
        }
        setPartListener(this, cardListener, clickArea, ClickArea.BANNER);
        setPartListener(mediaAdView, cardListener, clickArea, ClickArea.IMAGE);
        setPartListener(titleView, cardListener, clickArea, ClickArea.TITLE);
        setPartListener(descriptionView, cardListener, clickArea, ClickArea.DESCRIPTION);
        setPartListener(ratingView, cardListener, clickArea, ClickArea.RATING);
        setPartListener(domainView, cardListener, clickArea, ClickArea.DOMAIN);
    }

    private static void setPartListener(View part, OnClickListener listener, ClickArea clickArea, int area) {
        boolean clickable = listener != null && clickArea != null && clickArea.isClickable(area);
        part.setOnClickListener(clickable ? listener : null);
        part.setClickable(clickable);
    }
}
