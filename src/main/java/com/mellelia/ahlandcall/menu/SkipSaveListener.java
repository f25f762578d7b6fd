/*
 * The skip button of the recording-name dialog. It ignores any typed name, hides the keyboard and
 * registers the recording under its original file name with the given duration. It then dismisses
 * the dialog.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mellelia.ahlandcall.util.AppUtils;

import java.io.File;

class SkipSaveListener implements DialogInterface.OnClickListener{
    final MessageFragment owner;
    final EditText text;
    final File file;
    final long duration;

    SkipSaveListener(MessageFragment owner, EditText text, File file, long duration) {
        this.owner = owner;
        this.text = text;
        this.file = file;
        this.duration = duration;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.hideSoftInput(owner.getActivity(), text);
        owner.addToMediaStore(file, duration);
        dialogInterface.dismiss();
    }
}
