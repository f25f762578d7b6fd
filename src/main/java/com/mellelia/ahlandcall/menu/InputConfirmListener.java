/*
 * Applies the number typed in the shared input dialog to the call being edited, picking the
 * setting from the resource id the listener was built with. For set_duration the text becomes the
 * call length and the duration display refreshes. For set_repeat it becomes the repeat interval
 * and the count dialog opens next, so a repeat is set in two steps. Empty text clears the setting,
 * while zero, negative or unparsable text shows an invalid-input toast.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;

class InputConfirmListener implements DialogInterface.OnClickListener {
    final CallMoreSettingActivity activity;
    final EditText editText;
    final int inputId;

    InputConfirmListener(CallMoreSettingActivity activity, EditText editText, int inputId) {
        this.activity = activity;
        this.editText = editText;
        this.inputId = inputId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.hideSoftInput(this.activity, this.editText);
        this.activity.editDialogShowing = false;
        // Trimming first makes whitespace-only input count as empty, so "  " clears the setting
        // instead of failing to parse.
        String text = this.editText.getText().toString().trim();
        // The id tells which setting the input dialog edits. The keyboard and flag are reset above
        // for every id; an id other than the two handled here changes no setting.
        if (this.inputId != R.string.set_duration) {
            if (this.inputId == R.string.set_repeat) {
                // Clearing both count and interval keeps the pair consistent, and the early return
                // skips the count dialog.
                if (TextUtils.isEmpty(text)) {
                    this.activity.call.setRepeatCount(0);
                    this.activity.call.setRepeatInterval(0);
                    this.activity.refreshRepeat();
                    return;
                }
                try {
                    // Integer.parseInt throws NumberFormatException for input like "1.5" or
                    // anything above 2147483647; the catch below turns that into the same toast.
                    int interval = Integer.parseInt(text);
                    if (interval <= 0) {
                        Toast.makeText(this.activity, this.activity.getString(R.string.invalid_input_value), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    this.activity.call.setRepeatInterval(interval);
                    this.activity.showCountDialog();
                } catch (Exception e) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.invalid_input_value), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        } else {
            if (TextUtils.isEmpty(text)) {
                this.activity.call.setCallLength(0);
            } else {
                try {
                    int length = Integer.parseInt(text);
                    if (length <= 0) {
                        Toast.makeText(this.activity, this.activity.getString(R.string.invalid_input_value), Toast.LENGTH_SHORT).show();
                    } else {
                        this.activity.call.setCallLength(length);
                    }
                } catch (Exception e) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.invalid_input_value), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            // This runs on every duration path, including a rejected value, so the display shows
            // whatever length is still stored.
            this.activity.refreshDuration();
        }
    }
}
