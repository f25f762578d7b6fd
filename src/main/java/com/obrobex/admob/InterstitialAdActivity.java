/*
 * Serves a standard AdMob banner to the mediation layer. load validates its inputs, builds an
 * AdView of size BANNER for the request's placement id, and starts loading it. The AdView's
 * listener maps success to onAdLoaded with the view itself, a failure to onAdLoadFailed with the
 * network's error code, and leaving the app to onAdClicked. pause, resume and destroy forward to
 * the AdView, and do nothing once destroy has cleared it.
 */
package com.obrobex.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.NativeBannerMediation;
import com.obrobex.baseadlib.utils.AdLogger;

/**
 * AdMob plain banner (the "a-b" source): an AdView reported as the ad view once it has loaded.
 */
public class InterstitialAdActivity extends NativeBannerMediation {
    /**
     * Set by load and cleared by destroy. The listener and the lifecycle methods all check it for
     * null.
     */
    AdView adView;

    @Override
    public void load(final Activity activity, AdRequest adRequest, final BaseAdListener listener) {
        AdLogger.getInstance().log(activity, "AdmobBanner:load");
        // As in the other adapters, only a null listener throws, and any other bad input fails
        // through the listener.
        if (activity == null || adRequest == null || adRequest.getConfig() == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("AdmobBanner:Please check MediationListener is right.");
            }
            listener.onAdLoadFailed(activity, new AdError("AdmobBanner:Please check params is right."));
            return;
        }
        AdmobHelper.initialize(activity);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adRequest.getConfig().getId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A load that finishes after destroy finds the field null and is dropped, so a
                // released view is never handed out.
                if (adView != null) {
                    listener.onAdLoaded(activity, adView);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAdLoadFailed(activity, new AdError("AdmobBanner:onAdFailedToLoad errorCode:" + errorCode));
            }

            @Override
            public void onAdLeftApplication() {
                listener.onAdClicked(activity);
            }
        });
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public synchronized void destroy(Activity activity) {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
