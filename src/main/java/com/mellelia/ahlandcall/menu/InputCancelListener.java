/*
 * When the input dialog is cancelled, clears editDialogShowing and hides the soft keyboard for the
 * given EditText. Whatever was typed is not applied.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.EditText;
import com.mellelia.ahlandcall.util.AppUtils;

class InputCancelListener implements DialogInterface.OnCancelListener {
    final CallMoreSettingActivity activity;
    final EditText editText;

    InputCancelListener(CallMoreSettingActivity callMoreSettingActivity, EditText editText) {
        this.activity = callMoreSettingActivity;
        this.editText = editText;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.editDialogShowing = false;
        // InputDismissListener and InputPositiveListener repeat these same two steps, so the
        // keyboard is hidden however the dialog closes.
        AppUtils.hideSoftInput(this.activity, this.editText);
    }
}
