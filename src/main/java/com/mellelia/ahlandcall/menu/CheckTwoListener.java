/*
 * Tells the activity's updateVibrateBox about option 2, with the checkbox this listener was built
 * with, each time that box becomes checked; unchecking it does nothing here.
 */
package com.mellelia.ahlandcall.menu;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckTwoListener implements CompoundButton.OnCheckedChangeListener {
    final CallMoreSettingActivity activity;
    final CheckBox checkBox;

    CheckTwoListener(CallMoreSettingActivity callMoreSettingActivity, CheckBox checkBox) {
        this.activity = callMoreSettingActivity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The number identifies this box to updateVibrateBox; the sibling listeners pass 1 and
            // 3 for their boxes.
            this.activity.updateVibrateBox(2, this.checkBox);
        }
    }
}
