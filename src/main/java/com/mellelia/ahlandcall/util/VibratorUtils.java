/*
 * Caches the system Vibrator in a static field, plays one of two patterns or cancels vibration,
 * and swallows any errors.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {
    private static Vibrator vibrator;

    private static Vibrator getVibrator(Context context) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        }
        return vibrator;
    }

    public static void vibrate(Context context, boolean repeat) {
        try {
            if (repeat) {
                // Patterns alternate wait and vibrate milliseconds. Repeat index 0 loops this
                // one-second on/off pattern until cancelVibration, while -1 plays the short buzz
                // once.
                getVibrator(context).vibrate(new long[]{1000, 1000, 1000, 1000}, 0);
            } else {
                getVibrator(context).vibrate(new long[]{100, 10, 100, 1000}, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelVibration(Context context) {
        try {
            getVibrator(context).cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
