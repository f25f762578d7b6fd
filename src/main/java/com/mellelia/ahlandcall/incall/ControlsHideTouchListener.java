/*
 * Starts the call on release: pressing shows the mute icon and hides the speaker icon, and lifting
 * hides eight of the owner's call controls before calling startCall.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class ControlsHideTouchListener implements View.OnTouchListener {
    final InCallActivitySamsungGS4 owner;

    ControlsHideTouchListener(InCallActivitySamsungGS4 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Other actions, ACTION_CANCEL included, change nothing, so a cancelled gesture does
            // not start the call.
            case MotionEvent.ACTION_DOWN:
                owner.muteIcon.setVisibility(View.VISIBLE);
                owner.speakerIcon.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                owner.acceptButton.setVisibility(View.INVISIBLE);
                owner.keypadIcon.setVisibility(View.INVISIBLE);
                owner.declineButton.setVisibility(View.INVISIBLE);
                owner.buttonPanel.setVisibility(View.INVISIBLE);
                owner.muteIcon.setVisibility(View.INVISIBLE);
                owner.speakerIcon.setVisibility(View.INVISIBLE);
                owner.holdIcon.setVisibility(View.INVISIBLE);
                owner.endCallLayout.setVisibility(View.INVISIBLE);
                // Runs after the controls are hidden, on every release, since no flag guards it.
                owner.startCall();
                break;
        }

        // Claiming the gesture on ACTION_DOWN keeps its ACTION_UP coming to this listener.
        return true;
    }
}
