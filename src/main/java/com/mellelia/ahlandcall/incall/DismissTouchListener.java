/*
 * Touch handler for the Note4 dismiss control. On press it shows iconQ, iconR and iconS, hides
 * iconT, iconB and iconC, and swaps iconZ to the swipe-off image. On release it ends the call if
 * isDefaultState is still set, clearing the flag first so the call ends only once.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;
import com.mellelia.ahlandcall.R;

class DismissTouchListener implements View.OnTouchListener {

    final InCallActivitySamsungNote4 owner;

    DismissTouchListener(InCallActivitySamsungNote4 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                owner.iconQ.setVisibility(View.VISIBLE);
                owner.iconR.setVisibility(View.VISIBLE);
                owner.iconS.setVisibility(View.VISIBLE);

                owner.iconT.setVisibility(View.INVISIBLE);
                owner.iconZ.setImageResource(R.drawable.btn_swipe_off);
                owner.iconB.setVisibility(View.INVISIBLE);
                owner.iconC.setVisibility(View.INVISIBLE);

                break;
            case MotionEvent.ACTION_UP:

                if (owner.isDefaultState) {
                    owner.isDefaultState = false;
                    owner.endCall();
                }

                break;
        }

        // Returning true consumes every event, so the view keeps receiving the gesture through to
        // ACTION_UP. Other actions such as MOVE or CANCEL change nothing, and a cancelled gesture
        // never ends the call.
        return true;
    }
}
