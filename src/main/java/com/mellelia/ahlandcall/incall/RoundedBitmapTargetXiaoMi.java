/*
 * Glide target that shows each loaded bitmap on the activity's avatarView with rounded corners
 * instead of a full circle.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedBitmapTargetXiaoMi extends BitmapImageViewTarget {
    final InCallActivityXiaoMi activity;

    RoundedBitmapTargetXiaoMi(InCallActivityXiaoMi activity, ImageView view) {
        super(view);

        this.activity = activity;
    }

    @Override
    protected void setResource(Bitmap resource) {

        // A null or recycled bitmap is skipped, leaving the avatar as it was, because a recycled
        // bitmap cannot be drawn.
        if (resource != null && !resource.isRecycled()) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);

            // setCornerRadius takes pixels, so the corners use a fixed 10 px radius whatever the
            // screen density or image size.
            drawable.setCornerRadius(10.0f);

            activity.avatarView.setImageDrawable(drawable);
        }
    }
}
