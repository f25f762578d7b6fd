package com.mellelia.ahlandcall.incall;

import android.view.View;

/**On-click listener for the end-call button click events.*/
class EndCallClickListener40
    implements View.OnClickListener
{
    final InCallActivity40 activity;

    EndCallClickListener40(InCallActivity40 activity)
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
