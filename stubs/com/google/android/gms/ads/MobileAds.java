// Stand-in for Google Mobile Ads (play-services-ads, not served): SDK start-up, which needs a context.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }
}
