/*
 * Cancels a recording from a dialog button. It stops and releases the activity's recorder, stops
 * the chronometer and deletes the partly written file. It does nothing when recorder is null.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.Chronometer;

import com.mellelia.ahlandcall.util.Analytics;

import java.io.File;

class RecordCancelListener implements DialogInterface.OnClickListener {
    final Chronometer chronometer;
    final File file;
    final VoicelistActivity activity;

    RecordCancelListener(VoicelistActivity activity, Chronometer chronometer, File file) {
        this.activity = activity;
        this.chronometer = chronometer;
        this.file = file;
    }

    public void onClick(DialogInterface dialog, int which) {
        Analytics.sendScreenView(this.activity, "\u5f55\u5236\u58f0\u97f3--\u53d6\u6d88\u5f55\u97f3");
        if (this.activity.recorder != null) {
            try {
                // If stop throws, the error is printed and the finally block still releases the
                // recorder, stops the timer and deletes the file.
                this.activity.recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.activity.recorder.release();
                this.chronometer.stop();
                if (this.file.exists()) {
                    this.file.delete();
                }
            }
        }
    }
}
