/*
 * Adapts the SDK's InterstitialAd to the mediation interstitial base class. load builds the ad
 * from the config id and attaches a VkInterstitialListener, which reports to the caller and sets
 * this adapter's loaded flag when the ad arrives. show and isLoaded both need that flag and a
 * non-null ad. destroy detaches the listener, destroys the ad and clears the reference, after
 * which both report false.
 */
package com.obrobex.vk;

import android.app.Activity;

import com.my.target.ads.InterstitialAd;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.InterstitialMediation;
import com.obrobex.baseadlib.utils.AdLogger;

public class VkInterstitialAdapter extends InterstitialMediation {
    /**
     * Written by VkInterstitialListener.onLoad.
     */
    boolean loaded = false;
    InterstitialAd interstitialAd;
    AdConfig params;

    @Override
    public void load(Activity activity, AdRequest adRequest, BaseAdListener adListener) {
        AdLogger.getInstance().log(activity, "VKInterstitial:load");
        // A null listener has nowhere to report to, so it throws IllegalArgumentException; any
        // other missing argument is reported through onAdLoadFailed.
        if (activity == null || adRequest == null || adRequest.getConfig() == null || adListener == null) {
            if (adListener == null) {
                throw new IllegalArgumentException("VKInterstitial:Please check MediationListener is right.");
            }
            adListener.onAdLoadFailed(activity, new AdError("VKInterstitial:Please check params is right."));
            return;
        }
        this.params = adRequest.getConfig();
        try {
            // The config id must be a decimal integer string; for example "abc" makes parseInt
            // throw NumberFormatException, and the catch below reports it as a load failure.
            this.interstitialAd = new InterstitialAd(Integer.parseInt(this.params.getId()), activity.getApplicationContext());
            // The listener is attached before load so the load result reaches it.
            this.interstitialAd.setListener(new VkInterstitialListener(this, adListener, activity));
            this.interstitialAd.load();
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onAdLoadFailed(activity, new AdError("VKInterstitial:load exception, please check log"));
            }
            AdLogger.getInstance().logThrowable(activity, e);
        }
    }

    @Override
    public synchronized boolean show() {
        boolean shown = false;
        if (this.interstitialAd != null && this.loaded) {
            this.interstitialAd.show();
            shown = true;
        }
        return shown;
    }

    @Override
    public synchronized boolean isLoaded() {
        return this.interstitialAd != null && this.loaded;
    }

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (this.interstitialAd != null) {
                // The listener is detached first so the ad being destroyed can no longer call back
                // into the caller.
                this.interstitialAd.setListener(null);
                this.interstitialAd.destroy();
                this.interstitialAd = null;
            }
            AdLogger.getInstance().log(activity, "VKInterstitial:destroy");
        } catch (Throwable e) {
            AdLogger.getInstance().logThrowable(activity, e);
        }
    }
}
