/*
 * Initialises the Altamob SDK with the application context, guarded by a static flag, and exposes
 * the fully qualified names of the two Altamob ad classes.
 */
package com.obrobex.altamob;

import android.content.Context;

import com.mobi.sdk.ADSDK;

public class AltamobSdkInitializer {
    private static boolean isInit = false;

    public static void init(Context c) {
        try {
            if (!isInit) {
                ADSDK.getInstance(c.getApplicationContext()).init();
                // The flag is set only after init succeeds, so a thrown error leaves it false and
                // the next call tries again.
                isInit = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    public static final String nativeCardClassName = AltamobNativeCard.class.getName();
    public static final String nativeBannerClassName = AltamobNativeBanner.class.getName();
}
