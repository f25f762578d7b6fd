/*
 * Interstitial adapters report a null view on load, then report whether they are ready through
 * isLoaded and show the ad through show.
 */
package com.obrobex.baseadlib.ads.mediation;

/**
 * An adapter whose load reports a null view; the ad is shown later by show().
 */
public abstract class InterstitialMediation extends BaseMediationAd {
    public abstract boolean show();

    public abstract boolean isLoaded();
}
