package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;
import com.mellelia.ahlandcall.util.AppUtils;

/**
 * Confirm button of the numeric input dialog. It parses the trimmed text and applies it to the
 * setting chosen by inputId.
 */
class InputConfirmListener implements DialogInterface.OnClickListener {
    final CallMoreSettingActivity activity;
    final EditText editText;
    final int inputId;

    InputConfirmListener(CallMoreSettingActivity callMoreSettingActivity, EditText editText, int i) {
        this.activity = callMoreSettingActivity;
        this.editText = editText;
        this.inputId = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.hideSoftInput(this.activity, this.editText);
        this.activity.editDialogShowing = false;
        String trim = this.editText.getText().toString().trim();
        // The id tells which setting the input dialog edits.
        int i2 = this.inputId;
        // The keyboard and flag are reset above for every id. An id other than the two handled
        // here changes no setting.
        if (i2 != 2131165336) {
            if (i2 == 2131165355) {
                // Blank repeat input turns repeating off, so both count and interval go to zero.
                if (TextUtils.isEmpty(trim)) {
                    this.activity.call.setRepeatCount(0);
                    this.activity.call.setRepeatInterval(0);
                    this.activity.refreshRepeat();
                    return;
                }
                try {
                    int parseInt = Integer.parseInt(trim);
                    // Zero or negative input is rejected with a toast and the interval is left
                    // unchanged. Non-numeric or overflowing text reaches the catch and shows the
                    // same toast.
                    if (parseInt <= 0) {
                        Toast.makeText(this.activity, this.activity.getString(2131165365), 0).show();
                        return;
                    }
                    // A valid interval leads straight into the repeat-count dialog. For example,
                    // "30" stores 30 and then asks how many times to repeat.
                    this.activity.call.setRepeatInterval(parseInt);
                    this.activity.showCountDialog();
                } catch (Exception e) {
                    Toast.makeText(this.activity, this.activity.getString(2131165365), 0).show();
                    e.printStackTrace();
                }
            }
        } else {
            // Blank talk-duration input stores 0. Invalid input keeps the old value, but the view
            // is refreshed in every case.
            if (TextUtils.isEmpty(trim)) {
                this.activity.call.setCallLength(0);
            } else {
                try {
                    int parseInt2 = Integer.parseInt(trim);
                    if (parseInt2 <= 0) {
                        Toast.makeText(this.activity, this.activity.getString(2131165365), 0).show();
                    } else {
                        this.activity.call.setCallLength(parseInt2);
                    }
                } catch (Exception e2) {
                    Toast.makeText(this.activity, this.activity.getString(2131165365), 0).show();
                    e2.printStackTrace();
                }
            }
            this.activity.refreshDuration();
        }
    }
}
