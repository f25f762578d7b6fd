/*
 * Click handler that answers the call through startCall and switches the HTC screen from ringing
 * to in-call. It hides the secondary label and the accept and reject buttons, gives the close and
 * more icons hang-up and more artwork on the action background, and shows hold, speaker, keypad
 * and the timer.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

import com.mellelia.ahlandcall.R;

class KeypadShowListener implements View.OnClickListener
{
	final InCallActivityHTC activity;
	
	KeypadShowListener(InCallActivityHTC activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.startCall();
		activity.secondaryLabel.setVisibility(View.GONE);
		
		// hang up
		activity.closeIcon.setImageResource(R.drawable.htc_hangup_normal);
		activity.closeIcon.setBackgroundResource(R.drawable.htc_action_background);
		
		activity.moreIcon.setImageResource(R.drawable.htc_9_9_9_more);
		activity.moreIcon.setBackgroundResource(R.drawable.htc_action_background);
		
		activity.acceptButton.setVisibility(View.GONE);
		activity.rejectButton.setVisibility(View.GONE);
		
		activity.holdButton.setVisibility(View.VISIBLE);
		activity.speakerButton.setVisibility(View.VISIBLE);
		activity.keypadButton.setVisibility(View.VISIBLE);
		activity.timer.setVisibility(View.VISIBLE);
	}
}
