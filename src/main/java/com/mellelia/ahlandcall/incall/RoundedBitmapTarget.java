/*
 * Glide target that shows a loaded bitmap as a circle: Glide hands the bitmap to setResource,
 * which wraps it in a circular RoundedBitmapDrawable.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedBitmapTarget extends BitmapImageViewTarget {
    final InCallActivitySamsungGS7 activity;

    RoundedBitmapTarget(InCallActivitySamsungGS7 instance, ImageView view) {
        super(view);

        activity = instance;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // A null or recycled bitmap is skipped, leaving the avatar as it was.
        if (resource != null && !resource.isRecycled()) {
            RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(activity.getResources(), resource);

            circularBitmapDrawable.setCircular(true);

            // Writes to the activity's avatarView field, not through the view given to the
            // constructor.
            activity.avatarView.setImageDrawable(circularBitmapDrawable);
        }
    }
}
