/*
 * Finishes a recording from the dialog's stop button. It stops the activity's recorder and, if the
 * output file exists, opens the save dialog with a length taken from recordSeconds, which
 * RecordTickListener counts.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.Chronometer;
import android.widget.Toast;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.Analytics;

import java.io.File;

class RecordStopListener implements DialogInterface.OnClickListener {
    final File file;
    final Chronometer chronometer;
    final VoicelistActivity activity;

    RecordStopListener(VoicelistActivity activity, File file, Chronometer chronometer) {
        this.activity = activity;
        this.file = file;
        this.chronometer = chronometer;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (this.activity.recorder != null) {
            try {
                // The recorder is stopped before it is released, and released even if stop throws.
                this.activity.recorder.stop();
                if (this.file.exists()) {
                    // recordSeconds counts chronometer ticks, so the duration is whole seconds in
                    // milliseconds: for example, 12 ticks give 12000.
                    this.activity.showSaveDialog(this.file, this.activity.recordSeconds * 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.sendScreenView(this.activity, "\u5f55\u5236\u58f0\u97f3--\u5931\u8d25--3");
                Analytics.sendException(this.activity, "VoiceListActivity/recordVoice--3", e, false);
                Toast.makeText(this.activity, this.activity.getString(R.string.error_recorder_failed), Toast.LENGTH_LONG).show();
            } finally {
                this.activity.recorder.release();
                // The chronometer is stopped after release in both outcomes.
                this.chronometer.stop();
            }
        }
    }
}
