/*
 * Flips the activity's isPaused flag, toggles the speaker, then shows the on or off speaker image
 * as the given view's background.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;

class NoteToggleImageClickListener implements View.OnClickListener {
    final InCallActivitySamsungNote2 activity;
    final ImageView imageView;

    NoteToggleImageClickListener(InCallActivitySamsungNote2 instance, ImageView imageView) {
        activity = instance;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        activity.isPaused = !activity.isPaused;

        activity.toggleSpeaker();

        // Reads the speaker state after the toggle, so the image follows isSpeakerOn rather than
        // isPaused, which flips on its own.
        if (activity.isSpeakerOn()) {
            imageView.setBackgroundResource(R.drawable.incall_gs3_speaker_on);
        } else {
            imageView.setBackgroundResource(R.drawable.incall_gs3_speaker_off);
        }
    }
}
