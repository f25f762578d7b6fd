/*
 * Forwards DuNativeAd events for one banner. A loaded ad makes the owner bind it, an error becomes
 * a mediation load failure with the SDK's code and message, and a click is only logged.
 */
package com.obrobex.baidu;

import android.app.Activity;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

class BaiduNativeBannerListener implements DuAdListener {

    final BaiduNativeBanner owner;
    final Activity activity;
    final BaseAdListener mediationListener;


    BaiduNativeBannerListener(BaiduNativeBanner owner, Activity activity, BaseAdListener mediationListener){
        this.owner = owner;
        this.activity = activity;
        this.mediationListener=mediationListener;
    }

    @Override
    public void onError(DuNativeAd ad, AdError error) {
        AdLogger.getInstance().log(activity,"BaiduNativeBanner:onError errorCode:" + error.getErrorCode() + " Message : " + error.getErrorMessage());
        if(mediationListener!=null){
            // The class is written out in full because the SDK's own AdError is the one imported
            // in this file.
            mediationListener.onAdLoadFailed(activity,new com.obrobex.baseadlib.ads.AdError("BaiduNativeBanner:onError errorCode:" + error.getErrorCode() + " Message : " + error.getErrorMessage()));
        }
    }

    @Override
    public void onAdLoaded(DuNativeAd ad) {
        AdLogger.getInstance().log(activity,"BaiduNativeBanner:onAdLoaded");
        // The ad argument is not used, because bindAd() reads the owner's nativeAd.
        owner.bindAd(activity);
    }

    @Override
    public void onClick(DuNativeAd ad) {
        AdLogger.getInstance().log(activity,"BaiduNativeBanner:onClick");
    }
}
