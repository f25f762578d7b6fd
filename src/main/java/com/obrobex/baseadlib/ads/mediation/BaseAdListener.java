/*
 * The callbacks an ad adapter makes to the loader that created it, all with the Activity the ad
 * was loaded for. A load ends in exactly one of onAdLoaded or onAdLoadFailed.
 */
package com.obrobex.baseadlib.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.obrobex.baseadlib.ads.AdError;

/**
 * What an adapter reports to the loader that created it.
 */
public interface BaseAdListener {
    void onAdLoaded(Activity activity, View view);

    void onAdLoadFailed(Activity activity, AdError error);

    void onAdClicked(Activity activity);

    void onAdClosed(Activity activity);
}
