package com.mellelia.ahlandcall.incall;

import android.view.View;

/**On-click listener for the end-call button click events.*/
class EndCallClickListener44
    implements View.OnClickListener
{
    final InCallActivity44 activity;

    EndCallClickListener44(InCallActivity44 activity)
    {
        this.activity = activity;
    }

    /**
     * Any click ends the call; the clicked view is not used.
     */
    public void onClick(View v)
    {
        activity.endCall();
    }
}
