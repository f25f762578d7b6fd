/*
 * Click handler for the screenshot screen. It keeps no state beyond the activity reference and
 * does all its work through sendFeedback.
 */
package com.mellelia.ahlandcall.menu;

import android.view.View;

/**
 * Forwards the click to the activity's sendFeedback.
 */
class ScreenShotClickListener implements View.OnClickListener {
    final ScreenShotActivity activity;

    ScreenShotClickListener(ScreenShotActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.sendFeedback();
    }
}
