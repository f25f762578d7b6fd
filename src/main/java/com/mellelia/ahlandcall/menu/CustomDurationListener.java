/*
 * On a click in the duration dialog, logs an analytics event, opens the activity's text-input
 * dialog for a custom duration, then clears the duration-dialog flag.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.Analytics;

class CustomDurationListener implements DialogInterface.OnClickListener {
    final CallMoreSettingActivity activity;

    CustomDurationListener(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Analytics.sendEvent(this.activity, "New call页", "自定义通话时间", "点击自定义通话时间按钮", null);
        // InputConfirmListener matches the set_duration id later and sends the typed number to
        // setCallLength.
        CallMoreSettingActivity.openEditDialog(this.activity, R.string.set_duration);
        this.activity.durationDialogShowing = false;
    }
}
