/*
 * While isVisibleFlag is set, clears it and calls endCall; NotePendingClickListener and
 * NoteToggleTouchListener check the same flag, so only the first to fire ends the call.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class NoteResetClickListener implements View.OnClickListener {
    final InCallActivitySamsungNote2 owner;

    NoteResetClickListener(InCallActivitySamsungNote2 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public void onClick(View v) {
        if (owner.isVisibleFlag) {
            owner.isVisibleFlag = false;
            owner.endCall();
        }
    }
}
