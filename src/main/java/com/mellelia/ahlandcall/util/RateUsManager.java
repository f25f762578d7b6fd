/*
 * Decides from SharedPreferences counters whether to show the rate dialog and, if so, shows it
 * through NewRateManager and records the showing. The run count comes from incrementAppRunCount,
 * which is called elsewhere. The rated flag is set by RateUsListener through markRated, and
 * AppConfig's firstShowRateUs flag blocks a second showing while the run count is still 1.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;

import com.mellelia.ahlandcall.obj.AppConfig;
import com.dalrarix.lib.NewRateManager;

public class RateUsManager {

    public void maybeShowRateDialog(final Context context) {
        DebugLog.getInstance().log(getAppRunCount(context) + "....getAppRunNums");
        try {
            if (shouldShowRateUs(context)) {
                NewRateManager rateManager = new NewRateManager(Analytics.getTrackingId());

                rateManager.showRate(context, new RateUsListener(this, context));
                // The bookkeeping happens only after showRate returns; if it throws, nothing is
                // recorded and the dialog may be offered again.
                incrementShowCount(context);
                AppConfig.getInstance(context).setFirstShowRateUs(true);
                AppConfig.getInstance(context).saveToPrefs(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shown at most twice, only on the first or second app run, and never after the user rated.
    private boolean shouldShowRateUs(Context context) {
        if (isAlreadyRated(context) || getShowCount(context) >= 2) return false;
        long appRunCount = getAppRunCount(context);
        // Example: run 1, not yet shown, gives true. After the showing, firstShowRateUs makes it
        // false until run 2, which gives true again if there were fewer than two showings and no
        // rating.
        if (appRunCount == 1 && AppConfig.getInstance(context).isFirstShowRateUs()) return false;
        return appRunCount == 1 || appRunCount == 2;
    }

    private boolean isAlreadyRated(Context mContext) {
        return AppUtils.getPrefs(mContext).getBoolean("is_rate_us", false);
    }

    final void markRated(Context mContext) {
        AppUtils.getPrefs(mContext).edit().putBoolean("is_rate_us", true).apply();
    }

    private int getShowCount(Context mContext) {
        return AppUtils.getPrefs(mContext).getInt("show_rate_us_nums", 0);
    }

    private void incrementShowCount(Context mContext) {
        AppUtils.getPrefs(mContext).edit().putInt("show_rate_us_nums", getShowCount(mContext) + 1).apply();
    }

    private static long getAppRunCount(Context context) {
        return AppUtils.getPrefs(context).getLong("app_run_nums", 0);
    }

    /**
     * Adds one to the stored run count that shouldShowRateUs compares with 1 and 2.
     */
    public static void incrementAppRunCount(Context context) {
        AppUtils.getPrefs(context).edit().putLong("app_run_nums", getAppRunCount(context) + 1).apply();
    }
}
