// Stand-in for Google Mobile Ads (play-services-ads, not served): SDK start-up; remembers that it ran.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        initialized = true;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
