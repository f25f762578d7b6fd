/*
 * Touch handler that, on press, shows iconB and hides iconC as feedback. On release it hides
 * iconX, iconY, iconZ, infoLayoutA, iconB, iconC, iconD and buttonRowE, and then starts the call.
 * No flag guards the release, so every completed touch calls startCall. Returning true keeps the
 * gesture's events flowing to this view.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener {

    final InCallActivitySamsungNote3 owner;

    PanelTouchListener(InCallActivitySamsungNote3 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                owner.iconB.setVisibility(View.VISIBLE);
                owner.iconC.setVisibility(View.INVISIBLE);

                break;
            case MotionEvent.ACTION_UP:

                owner.iconX.setVisibility(View.INVISIBLE);
                owner.iconY.setVisibility(View.INVISIBLE);
                owner.iconZ.setVisibility(View.INVISIBLE);

                owner.infoLayoutA.setVisibility(View.INVISIBLE);
                owner.iconB.setVisibility(View.INVISIBLE);
                owner.iconC.setVisibility(View.INVISIBLE);
                owner.iconD.setVisibility(View.INVISIBLE);

                owner.buttonRowE.setVisibility(View.INVISIBLE);

                owner.startCall();

                break;
        }

        return true;
    }
}
