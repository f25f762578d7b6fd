/*
 * Reads the ad-source lists that AdLibrary cached from the server, one for each ad kind. Each list
 * is a JSON array string, or null until a fetch has stored that key.
 */
package com.obrobex.baseadlib;

import android.content.Context;

/**
 * The ad-source order the server gave, as a JSON array of short names; null keeps the built-in
 * order.
 */
public class AdSourceOrder {

    /** Interstitial list. */
    public static String getInterstitialOrder(Context context) {
        return AdLibrary.getOrder(context, AdLibrary.KEY_INTERSTITIAL);
    }

    /** Banner list. */
    public static String getBannerOrder(Context context) {
        return AdLibrary.getOrder(context, AdLibrary.KEY_BANNER);
    }

    /** Card (native) list. */
    public static String getNativeOrder(Context context) {
        return AdLibrary.getOrder(context, AdLibrary.KEY_NATIVE);
    }
}
