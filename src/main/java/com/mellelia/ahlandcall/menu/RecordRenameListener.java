/*
 * Saves a finished recording under the name typed in nameInput by renaming the file into the voice
 * folder as name.mp3 and adding it to the activity's voice list. A blank name, or a rename that
 * fails, keeps the original file name and path.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;

import java.io.File;

class RecordRenameListener implements DialogInterface.OnClickListener {
    final EditText nameInput;
    final File file;
    final long duration;
    final VoicelistActivity activity;

    RecordRenameListener(VoicelistActivity activity, EditText nameInput, File file, long duration) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.file = file;
        this.duration = duration;
    }

    public void onClick(DialogInterface dialog, int which) {
        File newFile;
        Analytics.sendScreenView(this.activity, "\u5f55\u5236\u58f0\u97f3--\u91cd\u547d\u540d\u4fdd\u5b58");
        AppUtils.hideSoftInput(this.activity, this.nameInput);
        String voiceName = this.nameInput.getText().toString().trim();
        // The input is trimmed first, so a name of only spaces counts as empty.
        if (voiceName.equals("")) {
            this.activity.addVoice(this.file.getName(), this.file.getAbsolutePath(), this.duration);
        } else {
            newFile = new File(AppUtils.getVoiceDir(this.activity), voiceName + ".mp3");
            int i = 1;
            // Append a counter until the name is free
            while (newFile.exists()) {
                // With voiceName "memo" and both memo.mp3 and memo_1.mp3 present, the loop tries
                // memo_1.mp3 and then memo_2.mp3, which is free.
                int i2 = i + 1;
                newFile = new File(AppUtils.getVoiceDir(this.activity), voiceName + "_" + i + ".mp3");
                i = i2;
            }
            // renameTo returns false on failure instead of throwing. In that case the voice is
            // added under its old name and path.
            if (this.file.renameTo(newFile)) {
                this.activity.addVoice(newFile.getName(), newFile.getAbsolutePath(), this.duration);
            } else {
                this.activity.addVoice(this.file.getName(), this.file.getAbsolutePath(), this.duration);
            }
        }
        dialog.dismiss();
    }
}
