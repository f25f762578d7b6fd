/*
 * Ends the call once: isVisibleFlag is cleared before endCall, so later clicks do nothing until
 * the flag is set again.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class NotePendingClickListener implements View.OnClickListener {
    final InCallActivitySamsungNote2 owner;

    NotePendingClickListener(InCallActivitySamsungNote2 activityInstance) {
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
