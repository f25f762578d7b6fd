/*
 * Callback interface for interstitial loads, called on the main thread by InterstitialLoader.
 * onAdLoad carries no view, because the ad is shown through show().
 */
package com.obrobex.baseadlib.ads.listener;

import android.content.Context;

import com.obrobex.baseadlib.ads.AdError;

/**
 * The app's side of an interstitial: clicked, no source had an ad, loaded, closed.
 */
public interface InterstitialAdListener {
    void onAdClick(Context context);

    void onAdLoadFailed(Context context, AdError error);

    void onAdLoad(Context context);

    void onAdClose(Context context);
}
