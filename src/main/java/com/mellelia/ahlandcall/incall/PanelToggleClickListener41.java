package com.mellelia.ahlandcall.incall;

import android.view.View;

/**A simple on-click listener that toggles the speaker and shows the arrow icon
 * while the speaker is on.
 */
class PanelToggleClickListener41
    implements View.OnClickListener
{
    final InCallActivity41 activity;

    PanelToggleClickListener41(InCallActivity41 activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // gestureFlag flips on every click whatever speaker state results. The arrow follows
        // isSpeakerOn() after the toggle, not the flag.
        activity.gestureFlag = !activity.gestureFlag;
        activity.toggleSpeaker();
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
