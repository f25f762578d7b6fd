/*
 * A single shared logger for the ad library, writing under one tag to the Android log. Debug
 * messages depend on the library's current config, while throwables are always written as
 * warnings.
 */
package com.obrobex.baseadlib.utils;

import android.content.Context;
import android.util.Log;

import com.obrobex.baseadlib.AdLibConfig;
import com.obrobex.baseadlib.AdLibrary;

/**
 * The ad library's log: messages only when AdLibConfig.debug is set, throwables always.
 */
public class AdLogger {
    private static final String TAG = "AdLib";
    private static final AdLogger instance = new AdLogger();

    public static AdLogger getInstance() {
        return instance;
    }

    /**
     * Nothing is logged while AdLibrary has no config yet, because a null config counts the same
     * as debug being off.
     */
    public void log(Context context, String message) {
        AdLibConfig config = AdLibrary.getConfig();
        if (config != null && config.debug) {
            Log.d(TAG, message);
        }
    }

    /**
     * The message is the throwable's toString, and the stack trace goes along with it.
     */
    public void logThrowable(Context context, Throwable throwable) {
        Log.w(TAG, String.valueOf(throwable), throwable);
    }
}
