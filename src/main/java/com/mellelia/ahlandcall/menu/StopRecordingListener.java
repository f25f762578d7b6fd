package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.widget.Chronometer;
import android.widget.Toast;

import com.mellelia.ahlandcall.R;

import java.io.File;

/**
 * Stop button of the recording dialog: stops the recorder and timer, then offers to save the file.
 */
class StopRecordingListener implements DialogInterface.OnClickListener{
    final MessageFragment owner;
    final MediaRecorder recorder;
    final Chronometer chronometer;
    final File file;

    StopRecordingListener(MessageFragment owner, MediaRecorder recorder, Chronometer chronometer,
                          File file) {
        this.owner = owner;
        this.recorder = recorder;
        this.chronometer = chronometer;
        this.file = file;
    }
    public void onClick(DialogInterface dialog, int whichButton) {
        if (recorder != null) {
            try {
                // If stop throws, for example after a very short recording, no name is asked for
                // and a toast is shown; the recorder is released and the timer stopped either way.
                recorder.stop();
                if (file.exists()) {
                    // Seconds are turned into milliseconds, so 7 ticks give 7000.
                    owner.showRecordingNameDialog(file, owner.recordDuration * 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(owner.getActivity(), owner.getString(R.string.error_recorder_failed), Toast.LENGTH_LONG).show();
            } finally {
                recorder.release();
                chronometer.stop();
            }
        }
    }
}
