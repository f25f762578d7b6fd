/*
 * The save button of the recording-name dialog. It hides the keyboard and renames the recording to
 * the typed name with an .mp3 extension in the voice directory. It then registers the file with
 * the media store, passing its duration. A blank name or a failed rename registers the file under
 * its original name.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mellelia.ahlandcall.util.AppUtils;

import java.io.File;

class SaveRecordingListener implements DialogInterface.OnClickListener{
    final MessageFragment owner;
    final EditText text;
    final File file;
    final long duration;

    SaveRecordingListener(MessageFragment owner, EditText text, File file, long duration) {
        this.owner = owner;
        this.text = text;
        this.file = file;
        this.duration = duration;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        AppUtils.hideSoftInput(owner.getActivity(), text);
        String s = text.getText().toString().trim();
        if (!s.equals("")) {
            // The trimmed text is used as-is, so typing memo gives memo.mp3.
            File renamed = new File(AppUtils.getVoiceDir(owner.getActivity()), s + ".mp3");
            // renameTo reports failure by returning false, and the original path is then still
            // valid to register.
            if (file.renameTo(renamed)) {
                owner.addToMediaStore(renamed, duration);
            } else {
                owner.addToMediaStore(file, duration);
            }
        } else {
            owner.addToMediaStore(file, duration);
        }
        dialog.dismiss();
    }
}
