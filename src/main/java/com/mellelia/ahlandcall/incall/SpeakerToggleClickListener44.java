/*
 * On click, flips callAnswered and toggles the speaker. It then sets the speaker button's on or
 * off background and shows or hides the ring icon to match.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;

/**A listener that toggles the speaker and updates the speaker button's
 * background and the ring icon's visibility.
 */
class SpeakerToggleClickListener44
    implements View.OnClickListener
{
    private final InCallActivity44 activity;
    /**
     * The speaker button passed in whose background this listener swaps; it may differ from the
     * clicked view v.
     */
    final ImageView view;

    SpeakerToggleClickListener44(InCallActivity44 activity, ImageView speakerView)
    {
        this.activity = activity;
        view = speakerView;
    }

    public void onClick(View v)
    {
        activity.callAnswered = !activity.callAnswered;
        activity.toggleSpeaker();
        // Both the background and the icon follow isSpeakerOn after the toggle rather than
        // callAnswered, so they stay in step with each other and with the speaker.
        if(activity.isSpeakerOn())
        {
            view.setBackgroundResource(R.drawable.incall_a44_speaker_on);
            activity.ringIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            view.setBackgroundResource(R.drawable.incall_a44_speaker_off);
            activity.ringIcon.setVisibility(View.GONE);
        }
    }
}
