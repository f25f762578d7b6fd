/*
 * On a button click in the input dialog, hides the keyboard for the EditText and clears
 * editDialogShowing without reading the entered text.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.EditText;
import com.mellelia.ahlandcall.util.AppUtils;

class InputPositiveListener implements DialogInterface.OnClickListener {
    final CallMoreSettingActivity activity;
    final EditText editText;

    InputPositiveListener(CallMoreSettingActivity callMoreSettingActivity, EditText editText) {
        this.activity = callMoreSettingActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Unlike InputConfirmListener, nothing from the field is applied to the call, so this
        // click only ends the input state.
        AppUtils.hideSoftInput(this.activity, this.editText);
        this.activity.editDialogShowing = false;
    }
}
