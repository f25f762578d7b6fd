/*
 * Handles the save dialog button that keeps a recording under its generated name: it hides the
 * keyboard, logs a screen view and adds the file to the activity's voice list with the given
 * duration.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;

import java.io.File;

class RecordKeepNameListener implements DialogInterface.OnClickListener {
    final EditText nameInput;
    final File file;
    /**
     * Passed unchanged to addVoice.
     */
    final long duration;
    final VoicelistActivity activity;

    RecordKeepNameListener(VoicelistActivity activity, EditText nameInput, File file, long duration) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.file = file;
        this.duration = duration;
    }

    public void onClick(DialogInterface dialog, int which) {
        AppUtils.hideSoftInput(this.activity, this.nameInput);
        Analytics.sendScreenView(this.activity, "\u5f55\u5236\u58f0\u97f3--\u53d6\u6d88\u91cd\u547d\u540d\u76f4\u63a5\u4fdd\u5b58");
        // Any text typed in nameInput is ignored here. Only RecordRenameListener reads it.
        this.activity.addVoice(this.file.getName(), this.file.getAbsolutePath(), this.duration);
        dialog.dismiss();
    }
}
