/*
 * Starts the call on release: pressing shows the mute icon and hides the speaker icon; lifting
 * hides eight call controls, shows the gs3_answered_icon view, then calls startCall.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;

class NoteControlsHideTouchListener implements View.OnTouchListener {
    final InCallActivitySamsungNote2 owner;

    NoteControlsHideTouchListener(InCallActivitySamsungNote2 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.muteIcon.setVisibility(View.VISIBLE);
                owner.speakerIcon.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                owner.acceptButton.setVisibility(View.INVISIBLE);
                owner.keypadIcon.setVisibility(View.INVISIBLE);
                owner.declineButton.setVisibility(View.INVISIBLE);
                owner.buttonPanel.setVisibility(View.INVISIBLE);
                owner.muteIcon.setVisibility(View.INVISIBLE);
                owner.speakerIcon.setVisibility(View.INVISIBLE);
                owner.holdIcon.setVisibility(View.INVISIBLE);
                owner.endCallLayout.setVisibility(View.INVISIBLE);

                // Looked up by id on every release rather than kept in a field; findViewById
                // returns null when the current layout lacks that id, and setVisibility would then
                // throw.
                final ImageView floatingIcon =
                        (ImageView) owner.findViewById(R.id.gs3_answered_icon);
                floatingIcon.setVisibility(View.VISIBLE);

                // Runs after all the visibility changes above, and on every release, since no flag
                // guards it.
                owner.startCall();
                break;
        }

        return true;
    }
}
