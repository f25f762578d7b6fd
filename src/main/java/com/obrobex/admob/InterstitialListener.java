/*
 * Adapts Mobile Ads interstitial callbacks to the library's BaseAdListener and logs each event
 * through AdLogger, using the activity given at construction. Close, load failure, leaving the app
 * and load are forwarded, while opening is only logged. A null listener is allowed and just skips
 * forwarding.
 */
package com.obrobex.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

class InterstitialListener extends AdListener {

    final NativeAd2 owner;
    final BaseAdListener listener;
    final Activity activity;

    InterstitialListener(NativeAd2 owner, BaseAdListener listener, Activity activity) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (listener != null) {
            listener.onAdClosed(activity);
        }
        
        AdLogger.getInstance().log(activity, "AdmobInterstitial:onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (listener != null) {
            // The numeric code is folded into the message text, so code 3 gives a message ending
            // in "errorCode:3".
            listener.onAdLoadFailed(activity, new AdError("AdmobInterstitial:onAdFailedToLoad errorCode:" + errorCode));
        }
        
        AdLogger.getInstance().log(activity, "AdmobInterstitial:onAdFailedToLoad");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        AdLogger.getInstance().log(activity, "AdmobInterstitial:onAdLeftApplication");
        if (listener != null) {
            // Leaving the application is what this adapter reports to the listener as a click.
            listener.onAdClicked(activity);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdLogger.getInstance().log(activity, "AdmobInterstitial:onAdOpened");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (listener != null) {
            // Interstitials supply no view, so null is passed where the native listeners pass a
            // built view.
            listener.onAdLoaded(activity, null);
        }
        AdLogger.getInstance().log(activity, "AdmobInterstitial:onAdLoaded");
    }
}
