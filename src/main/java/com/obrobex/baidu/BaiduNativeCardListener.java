/*
 * Receives the DuNativeAd events of one Baidu card load and relays them. An error becomes a
 * mediation load failure that carries the network's code and message. A loaded ad is passed to the
 * owner for binding, and a click is only logged.
 */
package com.obrobex.baidu;

import android.app.Activity;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

/**
 * Relays DuNativeAd events for one BaiduNativeCard load.
 */
class BaiduNativeCardListener implements DuAdListener {

    /**
     * The card that started this load. onAdLoaded calls its bindAd.
     */
    final BaiduNativeCard owner;
    final Activity activity;
    final BaseAdListener mediationListener;

    BaiduNativeCardListener(BaiduNativeCard owner, Activity activity, BaseAdListener mediationListener) {
        this.owner = owner;
        this.activity = activity;
        this.mediationListener = mediationListener;
    }

    @Override
    public void onError(DuNativeAd ad, AdError error) {
        AdLogger.getInstance().log(activity, "BaiduNativeCard:onError errorCode:" + error.getErrorCode() + " Message : " + error.getErrorMessage());
        // With no mediation listener, the error is only logged.
        if (mediationListener != null) {
            mediationListener.onAdLoadFailed(activity, new com.obrobex.baseadlib.ads.AdError("BaiduNativeCard:onError errorCode:" + error.getErrorCode() + " Message : " + error.getErrorMessage()));
        }
    }

    @Override
    public void onAdLoaded(DuNativeAd ad) {
        AdLogger.getInstance().log(activity, "BaiduNativeCard:onAdLoaded");
        // Binding reads the owner's nativeAd; after destroy() it does nothing.
        owner.bindAd(activity);
    }

    @Override
    public void onClick(DuNativeAd ad) {
        // Clicks are logged and not passed to the mediation listener.
        AdLogger.getInstance().log(activity, "BaiduNativeCard:onClick");
    }
}
