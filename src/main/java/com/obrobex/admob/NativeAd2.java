/*
 * Serves an AdMob interstitial to the mediation layer. load validates its inputs and starts
 * loading one interstitial, whose events go to InterstitialListener. show displays the ad only
 * after isLoaded confirms it is ready. show, isLoaded and destroy share the field under this
 * object's lock, so after destroy isLoaded is false and show returns false.
 */
package com.obrobex.admob;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.InterstitialMediation;
import com.obrobex.baseadlib.utils.AdLogger;

/**
 * AdMob interstitial: loads one and shows it on show().
 */
public class NativeAd2 extends InterstitialMediation {
    InterstitialAd interstitialAd;

    @Override
    public void load(Activity activity, AdRequest adRequest, BaseAdListener listener) {
        AdLogger.getInstance().log(activity, "AdmobInterstitial:load");
        if (activity == null || adRequest == null || adRequest.getConfig() == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("AdmobInterstitial:Please check MediationListener is right.");
            }
            listener.onAdLoadFailed(activity, new AdError("AdmobInterstitial:Please check params is right."));
            return;
        }
        AdmobHelper.initialize(activity);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adRequest.getConfig().getId());
        // InterstitialListener gets this object, the mediation listener and the activity, so it
        // can relay the ad's events.
        interstitialAd.setAdListener(new InterstitialListener(this, listener, activity));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public synchronized boolean show() {
        // A call to show before a load completes, or after destroy, does nothing and returns
        // false.
        if (isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public synchronized void destroy(Activity activity) {
        if (interstitialAd != null) {
            // The listener is detached before the reference is dropped, so no further events are
            // relayed for this ad.
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }
    }
}
