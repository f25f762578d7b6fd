package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.target.core.models.ClickArea;
import com.my.target.core.utils.DisplayUtils;
import com.my.target.nativeads.views.MediaAdView;

/**
 * The card of the horizontal carousel: the banner's image over its title.
 */
public class FSPromoCardHorizontalView extends LinearLayout {

    private final MediaAdView mediaAdView;
    private final TextView titleView;

    public FSPromoCardHorizontalView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = new DisplayUtils(context).dpToPx(8);
        setPadding(padding, padding, padding, padding);

        mediaAdView = new MediaAdView(context);
        addView(mediaAdView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(2);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MediaAdView getMediaAdView() {
        return mediaAdView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * A tap on a part that the click area names reaches the listener as a click on this card;
     * a null listener clears them all.
     */
    public void setOnClickListener(final OnClickListener listener, ClickArea clickArea) {
        OnClickListener cardListener = null;
        if (listener != null) {
            cardListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(FSPromoCardHorizontalView.this);
                }
            };
        }
        setPartListener(this, cardListener, clickArea, ClickArea.BANNER);
        setPartListener(mediaAdView, cardListener, clickArea, ClickArea.IMAGE);
        setPartListener(titleView, cardListener, clickArea, ClickArea.TITLE);
    }

    private static void setPartListener(View part, OnClickListener listener, ClickArea clickArea, int area) {
        boolean clickable = listener != null && clickArea != null && clickArea.isClickable(area);
        part.setOnClickListener(clickable ? listener : null);
        part.setClickable(clickable);
    }
}
