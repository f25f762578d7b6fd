/*
 * Shows the given image while pressed and calls the activity's endCall on each release; other
 * actions do nothing.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageHideTouchListener implements View.OnTouchListener {
    final InCallActivitySamsungGS7 activity;
    final ImageView imageView;

    ImageHideTouchListener(InCallActivitySamsungGS7 instance, ImageView view) {
        activity = instance;
        imageView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                activity.endCall();
                break;
        }

        // Claiming the gesture on ACTION_DOWN keeps the release coming to this listener; no flag
        // stops repeated releases from calling endCall again.
        return true;
    }
}
