/*
 * The base type that every ad network adapter extends. A loader calls load once with a request and
 * a listener, may forward pause and resume, and finally calls destroy with an Activity.
 */
package com.obrobex.baseadlib.ads.mediation;

import android.app.Activity;

import com.obrobex.baseadlib.ads.AdRequest;

/**
 * An ad network adapter. Loaders create it by class name (public no-argument constructor), call
 * load once and destroy it when it failed or is no longer shown.
 */
public abstract class BaseMediationAd {
    /** Held by the adapter's image callbacks and by destroy, so they never interleave. */
    public final Object lock = new Object();

    public abstract void load(Activity activity, AdRequest request, BaseAdListener listener);

    /**
     * pause and resume do nothing by default, so an adapter only overrides them when its network
     * needs lifecycle calls.
     */
    public void pause() {
    }

    public void resume() {
    }

    public abstract void destroy(Activity activity);
}
