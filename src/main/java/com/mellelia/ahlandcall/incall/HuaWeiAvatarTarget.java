/*
 * Glide target for the Huawei screen that shows a loaded bitmap as a circular drawable in the
 * activity's avatarView.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

class HuaWeiAvatarTarget extends BitmapImageViewTarget
{
  final InCallActivityHuaWei activity;

  HuaWeiAvatarTarget(InCallActivityHuaWei activity, ImageView imageView)
  {
    super(imageView);
    this.activity = activity;
  }

  @Override
  protected void setResource(Bitmap bitmap)
  {
    // A null or recycled bitmap is skipped and the view keeps its current image; drawing a
    // recycled bitmap would throw.
    if ((bitmap != null) && (!bitmap.isRecycled()))
    {
      android.support.v4.graphics.drawable.RoundedBitmapDrawable drawable = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
      // Circular mode rounds the drawable with a radius of half its smaller side.
      drawable.setCircular(true);
      activity.avatarView.setImageDrawable(drawable);
    }
  }
}
