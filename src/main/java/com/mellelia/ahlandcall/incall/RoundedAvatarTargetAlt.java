package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Ignores null or recycled bitmaps. It writes to the activity's avatarView, not the constructor's
 * view.
 */
class RoundedAvatarTargetAlt extends com.bumptech.glide.f.b.c
{
	final InCallActivity70_1 activity;
	
	RoundedAvatarTargetAlt(InCallActivity70_1 activity, ImageView imageView)
	{
		super(imageView);
		this.activity = activity;
	}
	
	@Override
	protected void a(Bitmap bitmap)
	{
		if (bitmap != null && !bitmap.isRecycled())
		{
			android.support.v4.b.a.y roundedDrawable = android.support.v4.b.a.aa.a(
							activity.getResources(), bitmap);
			roundedDrawable.a(true);
			activity.avatarView.setImageDrawable(roundedDrawable);
		}
	}
}
