/*
 * Glide bitmap target that draws the loaded image as a circular drawable on the avatarView of an
 * InCallActivity70_1.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.widget.ImageView;

class RoundedAvatarTargetAlt extends com.bumptech.glide.request.target.BitmapImageViewTarget
{
	final InCallActivity70_1 activity;
	
	RoundedAvatarTargetAlt(InCallActivity70_1 activity, ImageView imageView)
	{
		super(imageView);
		this.activity = activity;
	}
	
	@Override
	protected void setResource(Bitmap bitmap)
	{
		// Skips null or recycled bitmaps, so the view keeps its current image. The result goes to
		// activity.avatarView, not to the constructor's view.
		if (bitmap != null && !bitmap.isRecycled())
		{
			android.support.v4.graphics.drawable.RoundedBitmapDrawable roundedDrawable = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(
							activity.getResources(), bitmap);
			roundedDrawable.setCircular(true);
			activity.avatarView.setImageDrawable(roundedDrawable);
		}
	}
}
