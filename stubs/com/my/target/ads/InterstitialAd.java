// Stand-in for myTarget SDK's com.my.target.ads.InterstitialAd (SDK not served): loads one plain
// placeholder interstitial for a slot id (a slot id of 0 or less gets no ad) and shows it on
// PlaceholderInterstitialActivity, whose close button dismisses it.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final int slotId;
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No request is made: any positive slot id loads at once, unlike myTarget, which
                // fetches the ad from its servers.
                loaded = slotId > 0;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onLoad(InterstitialAd.this);
                } else {
                    listener.onNoAd("invalid slot id", InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        PlaceholderInterstitialActivity.start(context, this);
    }

    void displayed() {
        if (listener != null) {
            listener.onDisplay(this);
        }
    }

    void dismissed() {
        if (listener != null) {
            listener.onDismiss(this);
        }
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    /**
     * onClick and onVideoCompleted are never called by this stub.
     */
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);
    }
}
