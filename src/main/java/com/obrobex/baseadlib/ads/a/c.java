package com.obrobex.baseadlib.ads.a;

import android.app.Activity;
import android.view.View;

import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.b.b;
import com.obrobex.baseadlib.ads.mediation.InterstitialMediation;

/**
 * Loads one interstitial from the list, starting at once, and shows it on a().
 */
public class c extends MediationLoader {

    public c(Activity activity, ADRequestList requests) {
        super(activity, requests);
        start();
    }

    private b listener() {
        return requests.getInterstitialListener();
    }

    /** Shows the loaded interstitial; false when none is loaded. */
    public synchronized boolean a() {
        return b() && ((InterstitialMediation) current).show();
    }

    /** True once a source has loaded its interstitial. */
    public synchronized boolean b() {
        return current instanceof InterstitialMediation && ((InterstitialMediation) current).isLoaded();
    }

    @Override
    protected void onLoaded(View view) {
        if (listener() != null) {
            listener().b(activity);
        }
    }

    @Override
    protected void onAllFailed(AdError error) {
        if (listener() != null) {
            listener().a(activity, error);
        }
    }

    @Override
    protected void onClicked() {
        if (listener() != null) {
            listener().a(activity);
        }
    }

    @Override
    protected void onClosed() {
        if (listener() != null) {
            listener().c(activity);
        }
    }
}
