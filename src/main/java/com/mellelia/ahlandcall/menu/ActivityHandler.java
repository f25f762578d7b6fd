/*
 * A Handler subclass that keeps the settings activity it was built with and adds no message
 * handling of its own.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Handler;

class ActivityHandler extends Handler {
    final CallMoreSettingActivity activity;

    ActivityHandler(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }
}
