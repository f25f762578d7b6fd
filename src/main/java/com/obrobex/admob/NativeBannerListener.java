/*
 * Logs each AdListener lifecycle event of a native banner request through AdLogger. Of these
 * callbacks, only load failure reaches the BaseAdListener, wrapped in an AdError. None of the
 * overrides call the superclass.
 */
package com.obrobex.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

class NativeBannerListener extends AdListener {

    final NativeBannerAd owner;
    final Activity activity;
    final BaseAdListener listener;

    NativeBannerListener(NativeBannerAd owner, Activity activity, BaseAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public void onAdClosed() {
        AdLogger.getInstance().log(activity, "AdmobNativeBanner:onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The same text, including the numeric code, goes both to the log and into the AdError.
        // Code 2, for example, ends in "errorCode:2".
        AdLogger.getInstance().log(activity, "AdmobNativeBanner:onAdFailedToLoad errorCode:" + errorCode);
        if (listener != null) {
            listener.onAdLoadFailed(activity, new AdError("AdmobNativeBanner:onAdFailedToLoad errorCode:" + errorCode));
        }
    }

    @Override
    public void onAdLeftApplication() {
        AdLogger.getInstance().log(activity, "AdmobNativeBanner:onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {
        AdLogger.getInstance().log(activity, "AdmobNativeBanner:onAdOpened");
    }

    @Override
    public void onAdLoaded() {
        // This only logs, and no view is handed to the listener here.
        AdLogger.getInstance().log(activity, "AdmobNativeBanner:onAdLoaded");
    }
}
