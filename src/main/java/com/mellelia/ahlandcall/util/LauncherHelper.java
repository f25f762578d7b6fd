/*
 * Two static helpers that share no state. One asks the package manager which activity answers the
 * home intent and returns its package. The other starts an intent built by the caller only after
 * the package manager confirms something can receive it, and reports success as a boolean instead
 * of throwing.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Helpers for AutoStartSettings: the package of the default home app, and starting a vendor
 * activity that may not exist on this device.
 */
public class LauncherHelper {

    /**
     * Returns null when no home activity resolves.
     */
    public static String getDefaultLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY limits the match to activities that declare CATEGORY_DEFAULT.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        return info.activityInfo.packageName;
    }

    /**
     * Starts the activity only when it exists here. Returns whether it was started.
     */
    public static boolean tryStart(Context context, Intent intent) {
        try {
            // Resolving first turns a missing vendor activity into false, rather than an
            // ActivityNotFoundException from startActivity.
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                return false;
            }
            // The flag is added to the caller's own Intent object. It is needed because the
            // context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Other failures, such as a SecurityException from an activity that is not exported,
            // end here and also yield false.
            e.printStackTrace();
        }
        return false;
    }
}
