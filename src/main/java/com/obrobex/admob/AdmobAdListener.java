/*
 * Receives the Google ad lifecycle callbacks for a native ad load and logs each one through
 * AdLogger. Only a load failure goes on to the BaseAdListener, as an AdError carrying the numeric
 * error code. Success reaches that listener from AdmobAppInstallListener or AdmobContentListener
 * instead, which build the view.
 */
package com.obrobex.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

class AdmobAdListener extends AdListener {

    final BannerAd card;
    final Activity activity;
    /**
     * May be null; the failure callback checks before using it.
     */
    final BaseAdListener listener;

    AdmobAdListener(BannerAd card, Activity activity, BaseAdListener listener) {
        this.card = card;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        AdLogger.getInstance().log(activity, "AdmobNativeCard:onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdLogger.getInstance().log(activity, "AdmobNativeCard:onAdFailedToLoad errorCode:" + errorCode);
        // With no listener the failure is only logged and nobody is told the load ended.
        if (listener != null) {
            listener.onAdLoadFailed(activity, new AdError("AdmobNativeCard:onAdFailedToLoad errorCode:" + errorCode));
        }
    }

    @Override
    public void onAdLeftApplication() {
        AdLogger.getInstance().log(activity, "AdmobNativeCard:onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {
        AdLogger.getInstance().log(activity, "AdmobNativeCard:onAdOpened");
    }

    @Override
    public void onAdLoaded() {
        AdLogger.getInstance().log(activity, "AdmobNativeCard:onAdLoaded");
    }
}
