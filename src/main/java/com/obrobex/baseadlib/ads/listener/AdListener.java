/*
 * Callback interface for banner and card loads. AdViewLoader calls it on the main thread, with the
 * activity as context.
 */
package com.obrobex.baseadlib.ads.listener;

import android.content.Context;
import android.view.View;

import com.obrobex.baseadlib.ads.AdError;

/**
 * The app's side of a banner or card load: the view of the first source that had an ad, or the
 * last error when none had one.
 */
public interface AdListener {
    void onAdLoad(Context context, View view);

    /**
     * Called after every source has failed, with the last error.
     */
    void onAdLoadFailed(Context context, AdError error);

    void onAdClick(Context context);
}
