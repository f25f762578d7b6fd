package com.obrobex.baseadlib.a;

import android.content.Context;

import com.obrobex.baseadlib.AdLibrary;

/**
 * The ad-source order the server gave, as a JSON array of short names; null keeps the built-in
 * order.
 */
public class a {

    /** Interstitial list. */
    public static String k(Context context) {
        return AdLibrary.getOrder(context, AdLibrary.KEY_INTERSTITIAL);
    }

    /** Banner list. */
    public static String l(Context context) {
        return AdLibrary.getOrder(context, AdLibrary.KEY_BANNER);
    }

    /** Card (native) list. */
    public static String m(Context context) {
        return AdLibrary.getOrder(context, AdLibrary.KEY_NATIVE);
    }
}
