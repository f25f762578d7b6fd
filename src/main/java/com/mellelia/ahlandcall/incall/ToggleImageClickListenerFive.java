/*
 * Toggles the speaker and sets the menu button's image to the on or off speaker drawable.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

import com.mellelia.ahlandcall.R;

class ToggleImageClickListenerFive implements View.OnClickListener {
    final InCallActivitySamsungGS5 owner;

    ToggleImageClickListenerFive(InCallActivitySamsungGS5 activityInstance) {
        owner = activityInstance;
    }

    @Override
    public void onClick(View v) {
        owner.toggleSpeaker();

        if (owner.isSpeakerOn()) {
            // isSpeakerOn is read after toggleSpeaker, so the drawable matches the state the
            // toggle left.
            owner.menuButton.setImageResource(R.drawable.incall_gs5_speaker_on);
        } else {
            owner.menuButton.setImageResource(R.drawable.incall_gs5_speaker_off);
        }
    }
}
