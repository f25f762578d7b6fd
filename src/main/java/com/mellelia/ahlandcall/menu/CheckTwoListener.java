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

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only a change to checked reports mode 2 with this checkbox. Unchecking is ignored, so
        // the activity sees selections only.
        if (z) {
            this.activity.updateVibrateBox(2, this.checkBox);
        }
    }
}
