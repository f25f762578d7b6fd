/*
 * Sets the activity's durationDialogShowing flag back to false when the dialog it is attached to
 * is cancelled, leaving the call length as it was.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

class CustomCancelListener implements DialogInterface.OnCancelListener {
    final CallMoreSettingActivity activity;

    CustomCancelListener(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.durationDialogShowing = false;
    }
}
