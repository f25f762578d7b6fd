/*
 * Forwards the SDK's ADListener events to the card. A successful load passes the first AD of the
 * list to the owner's bindAd(), and an error becomes a mediation load failure carrying the SDK's
 * error code and message. Clicks and impressions are only logged.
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

class AltamobNativeCardListener implements ADListener{
    final AltamobNativeCard owner;
    final Activity activity;
    final BaseAdListener mediationListener;

    AltamobNativeCardListener(AltamobNativeCard owner, Activity activity, BaseAdListener mediationListener){
        this.owner = owner;
        this.activity = activity;
        this.mediationListener=mediationListener;
    }

    @Override
    public void onLoaded(List<AD> list, String pid) {
        AdLogger.getInstance().log(activity,"AltamobNativeCard:onLoaded");
        // Only the first ad is bound, and any further ads in the list are ignored.
        if(list!=null && !list.isEmpty()){
            owner.bindAd(activity,list.get(0));
        }

    }

    @Override
    public void onError(ADError error, String pid) {
        AdLogger.getInstance().log(activity,"AltamobNativeCard:onError errorCode:" + error.errorCode+"#"+error.getMessage());
        if(mediationListener!=null){
            // The same text is logged and passed on, so the reported failure matches the log line.
            mediationListener.onAdLoadFailed(activity,new AdError("AltamobNativeCard:onError errorCode:" + error.errorCode+"#"+error.getMessage()));
        }
    }

    @Override
    public void onClick(AD ad, String pid) {
        AdLogger.getInstance().log(activity,"AltamobNativeCard:onClick");
    }

    @Override
    public void onShowed(AD ad, String pid) {
        AdLogger.getInstance().log(activity,"AltamobNativeCard:onShowed");
    }
}
