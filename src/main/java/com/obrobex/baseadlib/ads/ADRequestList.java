/*
 * An ordered list of AdRequests that also carries exactly one of two listener kinds, chosen by the
 * constructor. MediationLoader walks the entries by index, and each loader takes the listener that
 * matches its ad kind.
 */
package com.obrobex.baseadlib.ads;

import com.obrobex.baseadlib.ads.listener.AdListener;
import com.obrobex.baseadlib.ads.listener.InterstitialAdListener;

import java.util.ArrayList;

/**
 * The ad sources of one slot, in the order they are tried, and the listener that hears the
 * result.
 */
public class ADRequestList extends ArrayList<AdRequest> {
    private final AdListener adListener;
    private final InterstitialAdListener interstitialListener;

    /**
     * For banner or card lists. getInterstitialListener then returns null.
     */
    public ADRequestList(AdListener listener) {
        this.adListener = listener;
        this.interstitialListener = null;
    }

    /**
     * For interstitial lists. getAdListener then returns null.
     */
    public ADRequestList(InterstitialAdListener listener) {
        this.adListener = null;
        this.interstitialListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public InterstitialAdListener getInterstitialListener() {
        return interstitialListener;
    }
}
