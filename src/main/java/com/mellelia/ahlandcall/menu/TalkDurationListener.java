/*
 * Maps the clicked position in the duration list to a call length of 15, 30, 60 or 120, or to 0
 * for the fifth item, and logs an analytics event for each choice. It then refreshes the duration
 * display.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import com.mellelia.ahlandcall.util.Analytics;

class TalkDurationListener implements DialogInterface.OnClickListener {
    final CallMoreSettingActivity activity;

    TalkDurationListener(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The flag is cleared and the dialog dismissed before the length is set, so both happen
        // even when the index matches no item.
        this.activity.durationDialogShowing = false;
        dialogInterface.dismiss();
        if (i == 0) {
            Analytics.sendEvent(this.activity, "New call页", "通话时间15秒", "选择通话时间按钮", null);
            this.activity.call.setCallLength(15);
        } else if (i == 1) {
            Analytics.sendEvent(this.activity, "New call页", "通话时间30秒", "选择通话时间按钮", null);
            this.activity.call.setCallLength(30);
        } else if (i == 2) {
            Analytics.sendEvent(this.activity, "New call页", "通话时间60秒", "选择通话时间按钮", null);
            this.activity.call.setCallLength(60);
        } else if (i == 3) {
            Analytics.sendEvent(this.activity, "New call页", "通话时间120秒", "选择通话时间按钮", null);
            this.activity.call.setCallLength(120);
        } else if (i == 4) {
            Analytics.sendEvent(this.activity, "New call页", "通话时间none秒", "选择通话时间按钮", null);
            // 0 is also the value InputConfirmListener stores when the custom duration is left
            // empty.
            this.activity.call.setCallLength(0);
        }
        this.activity.refreshDuration();
    }
}
