// Stand-in for myTarget SDK's com.my.target.core.utils.DisplayUtils (SDK not served): density conversions.
package com.my.target.core.utils;

import android.content.Context;

public class DisplayUtils {

    private final float density;

    public DisplayUtils(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public int dpToPx(int dp) {
        return Math.round(dp * density);
    }
}
