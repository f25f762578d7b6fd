/*
 * Calls endCall only while defaultPhotoShown is set, clearing it first;
 * ControlsToggleTouchListener guards its endCall with the same flag.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class PendingToggleClickListener implements View.OnClickListener {
    final InCallActivitySamsungGS4 owner;

    PendingToggleClickListener(InCallActivitySamsungGS4 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public void onClick(View v) {
        if (owner.defaultPhotoShown) {
            owner.defaultPhotoShown = false;
            owner.endCall();
        }
    }
}
