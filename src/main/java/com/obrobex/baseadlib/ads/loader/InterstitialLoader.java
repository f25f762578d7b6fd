/*
 * Connects MediationLoader's hooks to the list's InterstitialAdListener and starts loading on
 * construction. Each hook checks for a null listener before calling it. show and isLoaded look
 * through current, the adapter being tried, so they answer only for the source that is live now.
 * Calling show before isLoaded is true, or after destroy, returns false.
 */
package com.obrobex.baseadlib.ads.loader;

import android.app.Activity;
import android.view.View;

import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.listener.InterstitialAdListener;
import com.obrobex.baseadlib.ads.mediation.InterstitialMediation;

/**
 * Loads one interstitial from the list, starting at once, and shows it on show().
 */
public class InterstitialLoader extends MediationLoader {

    public InterstitialLoader(Activity activity, ADRequestList requests) {
        super(activity, requests);
        start();
    }

    private InterstitialAdListener listener() {
        return requests.getInterstitialListener();
    }

    /** Shows the loaded interstitial; false when none is loaded. */
    public synchronized boolean show() {
        // The cast holds only because isLoaded has just confirmed that current is an
        // InterstitialMediation.
        return isLoaded() && ((InterstitialMediation) current).show();
    }

    /** True once a source has loaded its interstitial. */
    public synchronized boolean isLoaded() {
        // False while no adapter is current, such as between sources or after destroy, and when
        // the current adapter is not an interstitial.
        return current instanceof InterstitialMediation && ((InterstitialMediation) current).isLoaded();
    }

    @Override
    protected void onLoaded(View view) {
        if (listener() != null) {
            listener().onAdLoad(activity);
        }
    }

    @Override
    protected void onAllFailed(AdError error) {
        if (listener() != null) {
            listener().onAdLoadFailed(activity, error);
        }
    }

    @Override
    protected void onClicked() {
        if (listener() != null) {
            listener().onAdClick(activity);
        }
    }

    @Override
    protected void onClosed() {
        if (listener() != null) {
            listener().onAdClose(activity);
        }
    }
}
