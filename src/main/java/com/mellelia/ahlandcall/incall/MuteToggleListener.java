/*
 * Click handler that only flips the activity's muteEnabled flag; it changes no audio setting
 * itself.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class MuteToggleListener implements View.OnClickListener
{
	final InCallActivityHTC activity;
	
	MuteToggleListener(InCallActivityHTC activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.muteEnabled = !activity.muteEnabled;
	}
}
