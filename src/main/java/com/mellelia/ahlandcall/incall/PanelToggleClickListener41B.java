/*
 * On click, flips gestureFlag and toggles the speaker, then shows the arrow icon while the speaker
 * is on.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class PanelToggleClickListener41B
    implements View.OnClickListener
{
    final InCallActivity41 activity;

    PanelToggleClickListener41B(InCallActivity41 activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.gestureFlag = !activity.gestureFlag;
        activity.toggleSpeaker();
        // The icon follows isSpeakerOn after the toggle, not gestureFlag, so it matches the
        // speaker's reported state.
        if(activity.isSpeakerOn())
        {
            activity.arrowIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.arrowIcon.setVisibility(View.GONE);
        }
    }
}
