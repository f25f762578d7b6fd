/*
 * Counts chronometer ticks into the owner's recordDuration, one per tick. StopRecordingListener
 * multiplies that count by 1000 to get milliseconds.
 */
package com.mellelia.ahlandcall.menu;

import android.widget.Chronometer;

class ChronometerTickCounter implements Chronometer.OnChronometerTickListener{
    final MessageFragment owner;

    ChronometerTickCounter(MessageFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onChronometerTick(Chronometer chronometer) {
        owner.recordDuration++;
    }
}
