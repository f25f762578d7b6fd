/*
 * On any dismissal of the input dialog, clears editDialogShowing and hides the soft keyboard for
 * the given EditText.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.EditText;
import com.mellelia.ahlandcall.util.AppUtils;

class InputDismissListener implements DialogInterface.OnDismissListener {
    final CallMoreSettingActivity activity;
    final EditText editText;

    InputDismissListener(CallMoreSettingActivity callMoreSettingActivity, EditText editText) {
        this.activity = callMoreSettingActivity;
        this.editText = editText;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Android also dismisses a dialog that is cancelled, so when InputCancelListener is
        // attached as well, both run and the flag is simply set to false twice.
        this.activity.editDialogShowing = false;
        AppUtils.hideSoftInput(this.activity, this.editText);
    }
}
