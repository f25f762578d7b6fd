/*
 * Base LinearLayout for the promo cards. It builds a white padded card in the orientation the
 * subclass picks and provides the shared title style. setPartListeners points the card and its
 * parts at one wrapper listener whose click reports the card itself. The card counts as the banner
 * area, and it and each part are clickable only when the ClickArea allows their area bit.
 */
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

/**
 * What the three promo cards share: a white card with 8dp padding, its bold title, and taps on
 * the parts that the banner's click area names passed on as a click on the card.
 */
abstract class FSPromoCardView extends LinearLayout {

    /** The click area bits of the parts handed to setPartListeners, in that order. */
    private static final int[] PART_AREAS = {ClickArea.IMAGE, ClickArea.TITLE, ClickArea.DESCRIPTION,
            ClickArea.RATING, ClickArea.DOMAIN};

    FSPromoCardView(Context context, int orientation) {
        super(context);
        setOrientation(orientation);
        setBackgroundColor(Color.WHITE);
        // 8 dp is converted through DisplayUtils and applied on all four sides.
        int padding = new DisplayUtils(context).dpToPx(8);
        setPadding(padding, padding, padding, padding);
    }

    static TextView newTitleView(Context context) {
        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // Titles are capped at two lines.
        titleView.setMaxLines(2);
        return titleView;
    }

    /**
     * A tap on a part that the click area names reaches the listener as a click on this card;
     * a null listener clears them all. The card itself is the BANNER part; the others come in the
     * order image, title, description, rating, domain, as many as the card has.
     */
    void setPartListeners(final OnClickListener listener, ClickArea clickArea, View... parts) {
        OnClickListener cardListener = null;
        if (listener != null) {
            // The wrapper hands on FSPromoCardView.this rather than the tapped part, so the
            // listener always receives the card.
            cardListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(FSPromoCardView.this);
                }
            };
        }
        setPartListener(this, cardListener, clickArea, ClickArea.BANNER);
        // parts is indexed into PART_AREAS, so at most five parts can be passed; a sixth would run
        // past the array.
        for (int i = 0; i < parts.length; i++) {
            setPartListener(parts[i], cardListener, clickArea, PART_AREAS[i]);
        }
    }

    private static void setPartListener(View part, OnClickListener listener, ClickArea clickArea, int area) {
        // A null listener or a null clickArea makes every part unclickable.
        boolean clickable = listener != null && clickArea != null && clickArea.isClickable(area);
        part.setOnClickListener(clickable ? listener : null);
        // setOnClickListener with a listener also turns clickable on, but clearing the listener
        // does not turn it off. This explicit call keeps the flag in step both ways.
        part.setClickable(clickable);
    }
}
