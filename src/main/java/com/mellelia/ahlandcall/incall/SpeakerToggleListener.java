/*
 * Click handler for the HTC in-call screen. Once the call is connected, it flips speakerEnabled,
 * toggles speakerphone and restyles the more icon to match the new speaker state.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

import com.mellelia.ahlandcall.R;

class SpeakerToggleListener implements View.OnClickListener
{
	final InCallActivityHTC activity;
	
	SpeakerToggleListener(InCallActivityHTC activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// Does nothing before the call is connected.
		if (activity.connected)
		{
			activity.speakerEnabled = !activity.speakerEnabled;
			activity.toggleSpeaker();
			// The icon follows AudioManager's reported state, not speakerEnabled: expanded and
			// focused while the speaker is on, plain otherwise.
			if (activity.isSpeakerOn())
			{
				activity.moreIcon.setImageResource(R.drawable.htc_9_9_9_more_expanded);
				activity.moreIcon.setBackgroundResource(R.drawable.htc_action_normal_focused);
			}
			else
			{
				activity.moreIcon.setImageResource(R.drawable.htc_9_9_9_more);
				activity.moreIcon.setBackgroundResource(R.drawable.htc_action_normal);
			}
		}
	}
}
