/*
 * Answers on release: pressing swaps the accept icon to its pressed image, shows the video,
 * contacts and record icons, and hides the end-call button, end-call icon and decline icon.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

import com.mellelia.ahlandcall.R;

class ShowControlsTouchListener implements View.OnTouchListener {
    final InCallActivitySamsungGS5 owner;

    ShowControlsTouchListener(InCallActivitySamsungGS5 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.videoIcon.setVisibility(View.VISIBLE);
                owner.contactsIcon.setVisibility(View.VISIBLE);
                owner.recordIcon.setVisibility(View.VISIBLE);
                owner.endCallButton.setVisibility(View.INVISIBLE);
                owner.acceptIcon.setImageResource(R.drawable.incall_gs5_accept_pressed);
                owner.endCallIcon.setVisibility(View.INVISIBLE);
                owner.declineIcon.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                // Called on every release with no flag guarding it; ACTION_CANCEL leaves the views
                // as they were set on press.
                owner.startCall();
                break;
        }

        return true;
    }
}
