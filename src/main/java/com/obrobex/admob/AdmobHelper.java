/*
 * Initializes the Mobile Ads SDK at most once per process, using the application context. It also
 * exposes the fully qualified names of this package's ad classes as constants.
 */
package com.obrobex.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class AdmobHelper {
    
    public final static String bannerClassName = InterstitialAdActivity.class.getName();
    public final static String nativeBannerClassName = NativeBannerAd.class.getName();
    public final static String nativeCardClassName = BannerAd.class.getName();
    public final static String interstitialClassName = NativeAd2.class.getName();

    private static boolean initialized = false;

    public static void initialize(Context context) {
        
        if (!initialized) {
            try {
                MobileAds.initialize(context.getApplicationContext());
                // The flag is set only after initialize returns. A call that throws leaves it
                // false, so the next call tries again.
                initialized = true;
            } catch (Throwable err) {
                err.printStackTrace();
            }
        }
    }
}
