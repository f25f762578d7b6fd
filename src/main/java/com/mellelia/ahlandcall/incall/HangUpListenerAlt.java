/*
 * Click handler that hangs up by calling endCall on the given InCallActivityHTC.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class HangUpListenerAlt implements View.OnClickListener
{
	final InCallActivityHTC activity;
	
	HangUpListenerAlt(InCallActivityHTC activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.endCall();
	}
}
