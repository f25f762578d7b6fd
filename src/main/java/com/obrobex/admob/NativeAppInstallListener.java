/*
 * Receives a loaded app-install native ad and stores it on the owning NativeBannerAd. It then
 * renders the ad with the owner's layout and hands the resulting view to the BaseAdListener.
 */
package com.obrobex.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

class NativeAppInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final NativeBannerAd owner;
    final Activity activity;
    final BaseAdListener listener;

    NativeAppInstallListener(NativeBannerAd owner, Activity activity, BaseAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        // The ad is stored first, so the owner keeps a reference to it even when no view is built.
        owner.appInstallAd = appInstallAd;
        AdLogger.getInstance().log(activity, "AdmobNativeBanner:onAppInstallAdLoaded");

        View bannerView = owner.createAdView(activity, owner.layout, appInstallAd);
        // A null view or a null listener means onAdLoaded is never sent for this ad.
        if (listener != null && bannerView != null) {
            listener.onAdLoaded(activity, bannerView);
        }
    }

}
