package com.mellelia.ahlandcall.incall;

import android.view.View;

/**On-click listener for the end-call button click events.*/
class EndCallClickListener41
    implements View.OnClickListener
{
    final InCallActivity41 activity;

    EndCallClickListener41(InCallActivity41 activity)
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
