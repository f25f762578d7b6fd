// Stand-in for Google Mobile Ads (play-services-ads, not served): a banner view; a load fills it with
// one plain text line.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub reports a missing unit id or size through onAdFailedToLoad, where the SDK's AdView
     * throws IllegalStateException instead.
     */
    public void loadAd(AdRequest request) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (!Placeholder.hasUnitId(adUnitId) || adSize == null) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                    return;
                }
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText(Placeholder.HEADLINE + " - " + Placeholder.BODY);
                text.setGravity(Gravity.CENTER);
                addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Empty here, while the SDK pauses the ad's extra processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
