/*
 * Calls endCall only while photoLoaded is set, clearing it first; ToggleTouchListenerFive guards
 * its endCall with the same flag.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class PendingToggleClickListenerFive implements View.OnClickListener {
    final InCallActivitySamsungGS5 owner;

    PendingToggleClickListenerFive(InCallActivitySamsungGS5 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public void onClick(View v) {
        if (owner.photoLoaded) {
            owner.photoLoaded = false;
            owner.endCall();
        }
    }
}
