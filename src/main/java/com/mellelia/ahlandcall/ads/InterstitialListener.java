/*
 * Passes loader events back to an InterstitialManager. A load records the time in AppConfig, a
 * failure closes the manager, and closing the ad runs the manager's callback.
 */
package com.mellelia.ahlandcall.ads;

import android.app.Activity;
import android.content.Context;

import com.mellelia.ahlandcall.obj.AppConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.listener.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
    final InterstitialManager owner;
    final Activity activity;

    InterstitialListener(InterstitialManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdClick(Context context) {

    }

    @Override
    public void onAdLoadFailed(Context context, AdError error) {
        // close destroys the loader and clears the owning singleton, so the next getInstance can
        // start a fresh load.
        owner.close(activity);
    }

    @Override
    public void onAdLoad(Context context) {
        // The time is saved and persisted because tryShow uses it to discard a cached ad older
        // than one hour.
        AppConfig.getInstance(context).setLastRequestFullAdTime(System.currentTimeMillis());
        AppConfig.getInstance(context).saveToPrefs(context);
    }

    @Override
    public void onAdClose(Context context) {
        // The callback can be null, for example after tryShow reloads with setCallback(null).
        if (owner.callback != null) {
            owner.callback.onFinished();
        }
    }
}
