// Stand-in for com.orhanobut.logger.Logger (orhanobut Logger 1.x, not served by Maven Central):
// formats the message and writes it through android.util.Log unless the level is NONE.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {
    static final String TAG = "PRETTYLOGGER";
    private static Settings settings = new Settings();

    private Logger() {
    }

    /** Starts from the default settings (level FULL); the returned object changes them. */
    public static Settings init() {
        settings = new Settings();
        return settings;
    }

    public static void d(String message, Object... args) {
        if (settings.logLevel == LogLevel.NONE) {
            return;
        }
        // Writes one plain line, unlike Logger, which frames each message with thread and method
        // details.
        Log.d(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }
}
