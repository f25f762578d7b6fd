/*
 * Counterpart of AdmobAppInstallListener for content ads: the loaded NativeContentAd is kept in
 * the card's contentAd field, rendered with the card's layoutId, and the resulting view is passed
 * to the BaseAdListener.
 */
package com.obrobex.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

//广告加载成功的监听
class AdmobContentListener implements NativeContentAd.OnContentAdLoadedListener {

    final BannerAd card;
    final Activity activity;
    final BaseAdListener listener;

    AdmobContentListener(BannerAd card, Activity activity, BaseAdListener listener) {
        this.card = card;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        card.contentAd = nativeContentAd;
        AdLogger.getInstance().log(activity, "AdmobNativeCard:onContentAdLoaded");

        View adView = card.createAdView(activity, card.layoutId, nativeContentAd);
        // A null view or a null listener ends the flow silently, with no success or failure
        // callback.
        if (listener != null && adView != null) {
            listener.onAdLoaded(activity, adView);
        }
    }
}
