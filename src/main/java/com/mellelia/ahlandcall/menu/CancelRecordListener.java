/*
 * A dialog button handler that abandons a recording in progress. It stops and releases the
 * recorder and deletes the output file if that file exists.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.media.MediaRecorder;

import java.io.File;

class CancelRecordListener implements DialogInterface.OnClickListener{
    final MessageFragment owner;
    final MediaRecorder recorder;
    final File file;

    CancelRecordListener(MessageFragment owner, MediaRecorder recorder, File file) {
        this.owner = owner;
        this.recorder = recorder;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // With a null recorder nothing happens at all, and the file is also left in place.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Released and deleted even when stop throws, as after a very short recording.
                recorder.release();
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
