/*
 * Ends the call on release: pressing shows the accept button and hides the keypad icon.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class NoteToggleTouchListener implements View.OnTouchListener {
    final InCallActivitySamsungNote2 owner;

    NoteToggleTouchListener(InCallActivitySamsungNote2 activityInstance) {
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
                // isVisibleFlag is cleared before endCall and shared with NotePendingClickListener
                // and NoteResetClickListener, so the first of them to fire ends the call and the
                // rest skip it.
                if (owner.isVisibleFlag) {
                    owner.isVisibleFlag = false;
                    owner.endCall();
                }

                break;
        }

        return true;
    }
}
