/*
 * Click handler for the HTC One in-call screen. Once the call is connected, it flips the
 * activity's hasPhoto flag, toggles speakerphone and redraws muteIcon to match the new speaker
 * state.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.view.View;

import com.mellelia.ahlandcall.R;

class FilterToggleListener implements View.OnClickListener
{
	final InCallActivityHTCOne activity;
	
	FilterToggleListener(InCallActivityHTCOne activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// Clicks made before the call connects do nothing.
		if (activity.connected)
		{
			activity.hasPhoto = !activity.hasPhoto;
			
			activity.toggleSpeaker();
			// The icon follows the speaker state reported by AudioManager, not the hasPhoto flag.
			if (activity.isSpeakerOn())
			{
				activity.muteIcon.setColorFilter(Color.parseColor("#33B5E6"),
								PorterDuff.Mode.SRC_ATOP);
				// With the speaker on, the icon is tinted blue and shown as an 80% copy of the
				// filter drawable, so a 100x100 source becomes 80x80. Both the decoded bitmap and
				// the scaled bitmap are stored on the activity.
				Matrix matrix = new Matrix();
				matrix.postScale(0.8f, 0.8f);
				activity.photoBitmap = BitmapFactory
								.decodeResource(activity.getResources(),
												R.drawable.htcone_20160624_filter_portrait_normal_lab_lv2);
				activity.backgroundBitmap = Bitmap.createBitmap(activity.photoBitmap, 0,
								0, activity.photoBitmap.getWidth(),
								activity.photoBitmap.getHeight(), matrix, true);
				activity.muteIcon.setImageBitmap(activity.backgroundBitmap);
			}
			else
			{
				activity.muteIcon
								.setImageResource(R.drawable.htcone_20160624_filter_portrait_normal_lab_lv2);
				// A fully transparent SRC_ATOP tint leaves the pixels unchanged, which removes the
				// blue tint.
				activity.muteIcon.setColorFilter(0,
								PorterDuff.Mode.SRC_ATOP);
			}
		}
	}
	
}
