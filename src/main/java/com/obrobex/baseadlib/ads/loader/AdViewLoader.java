/*
 * Connects MediationLoader's hooks to the list's AdListener for banners and cards. The constructor
 * starts walking the list at once. The loaded view, the final failure and clicks are forwarded,
 * and close events are ignored. Every hook checks for a null listener, so a list built for
 * interstitials reports nothing here.
 */
package com.obrobex.baseadlib.ads.loader;

import android.app.Activity;
import android.view.View;

import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.listener.AdListener;

/**
 * Loads one ad view (banner or card) from the list, starting at once; the view or the last error
 * goes to the list's AdListener.
 */
public class AdViewLoader extends MediationLoader {

    public AdViewLoader(Activity activity, ADRequestList requests) {
        super(activity, requests);
        // start runs inside the constructor, so the first adapter's load begins before the caller
        // gets the loader back.
        start();
    }

    private AdListener listener() {
        return requests.getAdListener();
    }

    @Override
    protected void onLoaded(View view) {
        if (listener() != null) {
            listener().onAdLoad(activity, view);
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
    }
}
