/*
 * Counts chronometer ticks in the activity's speakerSavedMode field and ends the call once the
 * count reaches the call's length.
 */
package com.mellelia.ahlandcall.incall;

import android.widget.Chronometer;

class CallDurationTickListener implements Chronometer.OnChronometerTickListener {
    final IncallBaseActivity activity;

    CallDurationTickListener(IncallBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer cArg) {
        // speakerSavedMode acts as the elapsed tick count. With the chronometer's one-second
        // ticks, a length of 30 ends the call on the thirtieth tick. A length of zero or less
        // never ends it.
        activity.speakerSavedMode += 1;

        // Ends the call once the configured duration limit is reached
        if (activity.call.getCallLength() > 0) {

            if (activity.speakerSavedMode >= activity.call.getCallLength())
                activity.endCall();
        }
    }
}
