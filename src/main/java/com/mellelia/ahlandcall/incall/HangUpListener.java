/*
 * Click handler that ends the call by calling endCall on the given InCallActivityHTC.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class HangUpListener implements View.OnClickListener
{
	final InCallActivityHTC activity;
	
	HangUpListener(InCallActivityHTC activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.endCall();
	}
}
