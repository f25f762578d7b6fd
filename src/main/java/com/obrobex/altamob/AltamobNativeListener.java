/*
 * Receives the Altamob SDK's load results for AltamobNativeBanner. A non-empty ad list sends its
 * first ad to the owner's renderAd. An error is logged and passed to the BaseAdListener as an
 * AdError, while clicks and impressions are only logged.
 */
package com.obrobex.altamob;

import android.app.Activity;

import com.mobi.sdk.AD;
import com.mobi.sdk.ADError;
import com.mobi.sdk.ADListener;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

import java.util.List;

class AltamobNativeListener implements ADListener {

    final AltamobNativeBanner owner;
    final Activity activity;
    final BaseAdListener listener;

    AltamobNativeListener(AltamobNativeBanner owner, Activity activity, BaseAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onLoaded(List<AD> list, String s) {
        AdLogger.getInstance().log(activity, "AltamobNativeBanner:onLoaded");
        // A null or empty list reports nothing, neither success nor failure, and any ads after the
        // first are ignored.
        if (list != null && !list.isEmpty()) {
            AD ad = list.get(0);
            owner.renderAd(activity, ad);
        }
    }

    @Override
    public void onError(ADError adError, String s) {
        AdLogger.getInstance().log(activity, "AltamobNativeBanner:onError errorCode:" + adError.errorCode + "#" + adError.getMessage());
        if (listener != null) {
            // The message joins the SDK error code and text with '#'; for example, code 3 with
            // text "no fill" gives "AltamobNativeBanner:onError errorCode:3#no fill".
            listener.onAdLoadFailed(activity, new AdError("AltamobNativeBanner:onError errorCode:" + adError.errorCode + "#" + adError.getMessage()));
        }
    }

    @Override
    public void onClick(AD ad, String s) {
        AdLogger.getInstance().log(activity, "AltamobNativeBanner:onClick");
    }

    @Override
    public void onShowed(AD ad, String s) {
        AdLogger.getInstance().log(activity, "AltamobNativeBanner:onShowed");
    }
}
