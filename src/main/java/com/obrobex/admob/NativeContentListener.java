/*
 * Receives a loaded native content ad and stores it on the owning NativeBannerAd. It then renders
 * the ad with the owner's layout and passes the view to the BaseAdListener.
 */
package com.obrobex.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

class NativeContentListener implements NativeContentAd.OnContentAdLoadedListener {

    final NativeBannerAd owner;
    final Activity activity;
    final BaseAdListener listener;

    NativeContentListener(NativeBannerAd owner, Activity activity, BaseAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        // The ad is kept on the owner before its view is built.
        owner.contentAd = nativeContentAd;
        AdLogger.getInstance().log(activity, "AdmobNativeBanner:onContentAdLoaded");

        View bannerView = owner.createAdView(activity, owner.layout, nativeContentAd);
        // Unlike the app-install listener, this forwards the view even when createAdView returns
        // null.
        if (listener != null) {
            listener.onAdLoaded(activity, bannerView);
        }
    }

}
