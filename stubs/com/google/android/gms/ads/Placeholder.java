// Stand-in for Google Mobile Ads (play-services-ads, not served): the one plain ad every stand-in load
// answers with, delivered on the main thread like the SDK's callbacks.
package com.google.android.gms.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class Placeholder {
    public static final String HEADLINE = "Test ad";
    public static final String BODY = "This is a test ad.";
    public static final String CALL_TO_ACTION = "Open";

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** A unit id is needed for any load; without one the load fails as an invalid request. */
    public static boolean hasUnitId(String adUnitId) {
        return !TextUtils.isEmpty(adUnitId);
    }

    public static Drawable blankImage() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFDDDDDD);
        return new BitmapDrawable(bitmap);
    }
}
