/*
 * Glide target for the Huawei screen that puts each loaded bitmap, cropped to a circle, into the
 * activity's avatarView.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

class HuaWeiPhotoTarget extends BitmapImageViewTarget
{
  final InCallActivityHuaWei activity;

  HuaWeiPhotoTarget(InCallActivityHuaWei activity, ImageView imageView)
  {
    super(imageView);
    this.activity = activity;
  }

  @Override
  protected void setResource(Bitmap bitmap)
  {
    // A null or recycled bitmap leaves the view unchanged, since a recycled bitmap cannot be
    // drawn.
    if ((bitmap != null) && (!bitmap.isRecycled()))
    {
      android.support.v4.graphics.drawable.RoundedBitmapDrawable drawable = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
      drawable.setCircular(true);
      // Writes to the activity's avatarView, the same view the avatar target sets.
      activity.avatarView.setImageDrawable(drawable);
    }
  }
}
