package com.obrobex.baseadlib.ads;

import com.obrobex.baseadlib.ads.b.b;
import com.obrobex.baseadlib.ads.listener.AdListener;

import java.util.ArrayList;

/**
 * The ad sources of one slot, in the order they are tried, and the listener that hears the
 * result.
 */
public class ADRequestList extends ArrayList<AdRequest> {
    private final AdListener adListener;
    private final b interstitialListener;

    public ADRequestList(AdListener listener) {
        this.adListener = listener;
        this.interstitialListener = null;
    }

    public ADRequestList(b listener) {
        this.adListener = null;
        this.interstitialListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public b getInterstitialListener() {
        return interstitialListener;
    }
}
