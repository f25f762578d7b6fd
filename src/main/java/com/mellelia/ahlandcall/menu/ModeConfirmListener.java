/*
 * On the confirm click of the mode dialog, stores phone type 1, 2 or 3 depending on which of the
 * three radio buttons is checked. It then copies the checkbox state into the show-notification
 * setting, refreshes the mode display and dismisses the dialog.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.RadioButton;

class ModeConfirmListener implements DialogInterface.OnClickListener {
    final CallMoreSettingActivity activity;
    final RadioButton modeOneButton;
    final RadioButton modeTwoButton;
    final RadioButton modeThreeButton;
    final CheckBox optionCheckBox;

    ModeConfirmListener(CallMoreSettingActivity callMoreSettingActivity, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, CheckBox checkBox) {
        this.activity = callMoreSettingActivity;
        this.modeOneButton = radioButton;
        this.modeTwoButton = radioButton2;
        this.modeThreeButton = radioButton3;
        this.optionCheckBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The buttons are tested in order and the first checked one wins. If none is checked, the
        // phone type stays as it was but the notification setting is still updated.
        if (this.modeOneButton.isChecked()) {
            this.activity.call.setPhoneType(1);
        } else if (this.modeTwoButton.isChecked()) {
            this.activity.call.setPhoneType(2);
        } else if (this.modeThreeButton.isChecked()) {
            this.activity.call.setPhoneType(3);
        }
        this.activity.call.setShowNotification(this.optionCheckBox.isChecked());
        this.activity.refreshMode();
        dialogInterface.dismiss();
    }
}
