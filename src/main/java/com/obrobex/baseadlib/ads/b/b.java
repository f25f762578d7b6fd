package com.obrobex.baseadlib.ads.b;

import android.content.Context;

import com.obrobex.baseadlib.ads.AdError;

/**
 * The app's side of an interstitial: a(Context) clicked, a(Context, AdError) no source had an ad,
 * b loaded, c closed.
 */
public interface b {
    void a(Context context);

    void a(Context context, AdError error);

    void b(Context context);

    void c(Context context);
}
