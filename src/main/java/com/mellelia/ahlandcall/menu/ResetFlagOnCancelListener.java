package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

/**
 * Clears the repeat-dialog flag when that dialog is cancelled by back press or an outside touch.
 */
class ResetFlagOnCancelListener implements DialogInterface.OnCancelListener {
    final CallMoreSettingActivity activity;

    ResetFlagOnCancelListener(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.repeatDialogShowing = false;
    }
}
