/*
 * Ends the call on release: pressing shows the keypad, speaker and hold icons, hides the add-call,
 * end-call and decline icons, and swaps the share icon to the pressed decline image.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

import com.mellelia.ahlandcall.R;

class ToggleTouchListenerFive implements View.OnTouchListener {
    final InCallActivitySamsungGS5 owner;

    ToggleTouchListenerFive(InCallActivitySamsungGS5 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.keypadIcon.setVisibility(View.VISIBLE);
                owner.speakerIcon.setVisibility(View.VISIBLE);
                owner.holdIcon.setVisibility(View.VISIBLE);
                owner.addCallIcon.setVisibility(View.INVISIBLE);
                owner.shareIcon.setImageResource(R.drawable.incall_gs5_decline_pressed);
                owner.endCallIcon.setVisibility(View.INVISIBLE);
                owner.declineIcon.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                // photoLoaded is cleared before endCall, and PendingToggleClickListenerFive checks
                // the same flag, so whichever fires first ends the call and the other then does
                // nothing.
                if (owner.photoLoaded) {
                    owner.photoLoaded = false;
                    owner.endCall();
                }
                break;
        }

        return true;
    }
}
