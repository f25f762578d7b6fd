/*
 * Flips the activity's photoFailed flag, toggles the speaker and shows the matching speaker image
 * as the given view's background.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;

class ToggleImageClickListener implements View.OnClickListener {
    final InCallActivitySamsungGS4 activity;
    final ImageView imageView;

    ToggleImageClickListener(InCallActivitySamsungGS4 instance, ImageView imageView) {
        activity = instance;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        activity.photoFailed = !activity.photoFailed;

        activity.toggleSpeaker();

        // The image follows isSpeakerOn as read after the toggle, not the photoFailed flag.
        if (activity.isSpeakerOn()) {
            imageView.setBackgroundResource(R.drawable.incall_gs4_speaker_on);
        } else {
            imageView.setBackgroundResource(R.drawable.incall_gs4_speaker_off);
        }
    }
}
