/*
 * Chains onto the default handler. The constructor captures whatever default handler exists at
 * that moment, and uncaughtException reports the crash and then calls it.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;

/**
 * Default uncaught-exception handler installed by App: logs the crash to the debug log and to
 * analytics, then hands it on to the handler that was installed before, which ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this.context = context;
        // Captured when constructed, not when installed. Creating a second CrashHandler after one
        // is installed would chain the two and report each crash twice.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Any failure while reporting is caught, so the crash still reaches the previous handler.
        try {
            DebugLog.getInstance().log("crash in " + thread.getName() + ": " + android.util.Log.getStackTraceString(e));
            Analytics.sendException(context, "CrashHandler", e, true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // With no earlier handler, the method just returns after reporting.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
