/*
 * When the dialog this listener is attached to is cancelled and the call still has a repeat count
 * of 0, it also zeroes the repeat interval, then redraws the activity's repeat display.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

class CallCancelListener implements DialogInterface.OnCancelListener {
    final CallMoreSettingActivity activity;

    CallCancelListener(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // InputConfirmListener stores an interval before it opens the count dialog, so cancelling
        // with no count chosen drops that interval and keeps count and interval unset together.
        if (this.activity.call.getRepeatCount() == 0) {
            this.activity.call.setRepeatInterval(0);
        }
        this.activity.refreshRepeat();
    }
}
