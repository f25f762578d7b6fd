/*
 * Ends the call on release: pressing shows the accept button and hides the keypad icon.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class ControlsToggleTouchListener implements View.OnTouchListener {
    final InCallActivitySamsungGS4 owner;

    ControlsToggleTouchListener(InCallActivitySamsungGS4 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.acceptButton.setVisibility(View.VISIBLE);
                owner.keypadIcon.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                // defaultPhotoShown is cleared before endCall, and PendingToggleClickListener
                // checks the same flag, so endCall runs once across both until something sets the
                // flag again.
                if (owner.defaultPhotoShown) {
                    owner.defaultPhotoShown = false;
                    owner.endCall();
                }
                break;
        }

        return true;
    }
}
