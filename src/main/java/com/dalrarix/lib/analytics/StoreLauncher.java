/*
 * Sends the user to this app's store listing by firing a VIEW intent. It tries the store app's URI
 * scheme first and then the web page.
 */
package com.dalrarix.lib.analytics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StoreLauncher {

    /**
     * Opens this app's page in the store app; without one, the same page on the web. Failures are
     * printed, never passed to the caller.
     */
    public static void openStore(Context context) {
        String packageName = context.getPackageName();
        // Only ActivityNotFoundException, meaning no app handles the market scheme, leads to the
        // web attempt. Any other failure of the first try is printed, with no fallback.
        try {
            startView(context, "market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            try {
                startView(context, "https://play.google.com/store/apps/details?id=" + packageName);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets this start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
