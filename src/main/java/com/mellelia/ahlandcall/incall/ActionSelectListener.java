/*
 * Passes a choice from the choice widget to the in-call screen. Choice 0 starts the call, choice 1
 * ends it, and any other index is ignored.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;
import com.mellelia.ahlandcall.widget.ChoiceListener;

class ActionSelectListener implements ChoiceListener {

    final InCallActivity activity;

    ActionSelectListener(InCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(View view, int choice) {

        if (choice == 0) {
            activity.startCall();
        } else if (choice == 1) {
            activity.endCall();
        }
    }
}
