/*
 * Touch handler that shows the stored image when pressed and starts the call when released.
 * Returning true keeps the gesture's events coming to this view, so the release reaches startCall.
 * Other actions leave everything as is.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageShowTouchListener2 implements View.OnTouchListener {

    final InCallActivitySamsungNote5 owner;
    final ImageView view;

    ImageShowTouchListener2(InCallActivitySamsungNote5 owner, ImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                view.setVisibility(View.VISIBLE);

                break;
            case MotionEvent.ACTION_UP:

                owner.startCall();

                break;
        }

        return true;
    }
}
