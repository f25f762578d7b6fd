/*
 * Touch handler for the Note4 answer control. On press it shows iconV, iconW and iconX, hides
 * iconY, iconB and iconC, and swaps iconU to the swipe-text image. On release it starts the call;
 * no flag guards the release, so every release calls startCall. Returning true consumes each
 * event, so the view receives the release after the press.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;
import com.mellelia.ahlandcall.R;

class ShowOverlayTouchListener implements View.OnTouchListener {

    final InCallActivitySamsungNote4 owner;

    ShowOverlayTouchListener(InCallActivitySamsungNote4 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                owner.iconV.setVisibility(View.VISIBLE);
                owner.iconW.setVisibility(View.VISIBLE);
                owner.iconX.setVisibility(View.VISIBLE);

                owner.iconY.setVisibility(View.INVISIBLE);
                owner.iconU.setImageResource(R.drawable.btn_swipe_text);
                owner.iconB.setVisibility(View.INVISIBLE);
                owner.iconC.setVisibility(View.INVISIBLE);

                break;

            case MotionEvent.ACTION_UP:

                owner.startCall();

                break;
        }

        return true;
    }
}
