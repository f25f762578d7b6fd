/*
 * Counts recording time: each chronometer tick, about once a second, adds one to the activity's
 * recordSeconds, which RecordStopListener turns into milliseconds.
 */
package com.mellelia.ahlandcall.menu;

import android.widget.Chronometer;

class RecordTickListener implements Chronometer.OnChronometerTickListener {
    final VoicelistActivity activity;

    RecordTickListener(VoicelistActivity activity) {
        this.activity = activity;
    }

    public void onChronometerTick(Chronometer chronometer) {
        this.activity.recordSeconds++;
    }
}
