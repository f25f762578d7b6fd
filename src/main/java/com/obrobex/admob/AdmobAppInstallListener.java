/*
 * Handles a loaded app-install native ad: it stores the ad on the BannerAd, logs it, asks the card
 * to build a view from its layoutId and hands that view to the BaseAdListener.
 */
package com.obrobex.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

//广告加载成功的监听
class AdmobAppInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final BannerAd card;
    final Activity activity;
    final BaseAdListener listener;

    AdmobAppInstallListener(BannerAd card, Activity activity, BaseAdListener listener) {
        this.card = card;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        card.appInstallAd = appInstallAd;
        AdLogger.getInstance().log(activity, "AdmobNativeCard:onAppInstallAdLoaded");

        View adView = card.createAdView(activity, card.layoutId, appInstallAd);
        // Nothing is reported when the listener is null or createAdView returns null, so a failed
        // render sends neither success nor failure.
        if (listener != null && adView != null) {
            listener.onAdLoaded(activity, adView);
        }
    }
}
