/*
 * On click, flips callAnswered and toggles the speaker, then shows the ring icon while the speaker
 * is on.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class PanelToggleClickListener44
    implements View.OnClickListener
{
    final InCallActivity44 activity;

    PanelToggleClickListener44(InCallActivity44 activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.callAnswered = !activity.callAnswered;
        activity.toggleSpeaker();
        // The icon follows isSpeakerOn after the toggle, not callAnswered, so GONE also frees its
        // layout space.
        if(activity.isSpeakerOn())
        {
            activity.ringIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.ringIcon.setVisibility(View.GONE);
        }
    }
}
