package com.mellelia.ahlandcall.incall;

import android.view.View;

class ToggleImageClickListenerFive implements View.OnClickListener {
    final InCallActivitySamsungGS5 owner;

    ToggleImageClickListenerFive(InCallActivitySamsungGS5 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public void onClick(View v) {
        owner.toggleSpeaker();

        // The speaker state is read after toggling, so the menu button image follows the new
        // state.
        if (owner.isSpeakerOn()) {
            owner.menuButton.setImageResource(2130838134);
        } else {
            owner.menuButton.setImageResource(2130838141);
        }
    }
}
