/*
 * Touch handler where pressing shows iconX and hides iconY. Releasing ends the call only while
 * isPaused is set, and the flag is cleared first so a second release does nothing. Returning true
 * keeps the view receiving events through to ACTION_UP.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements View.OnTouchListener {

    final InCallActivitySamsungNote3 owner;

    MenuTouchListener(InCallActivitySamsungNote3 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                owner.iconX.setVisibility(View.VISIBLE);
                owner.iconY.setVisibility(View.INVISIBLE);

                break;
            case MotionEvent.ACTION_UP:

                if (owner.isPaused) {
                    owner.isPaused = false;
                    owner.endCall();
                }

                break;
        }

        return true;
    }
}
