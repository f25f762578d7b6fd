/*
 * Glide target that turns each loaded bitmap into a circular drawable and places it on the
 * activity's avatarView, not on the view passed to super.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedBitmapTargetS6 extends BitmapImageViewTarget {
    final InCallActivitySamsungS6 activity;


    RoundedBitmapTargetS6(InCallActivitySamsungS6 activity, ImageView view) {
        super(view);

        this.activity = activity;
    }

    @Override
    protected void setResource(Bitmap resource) {

        // A null or recycled bitmap is ignored and the current avatar stays, since drawing a
        // recycled bitmap throws.
        if (resource != null && !resource.isRecycled()) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);

            drawable.setCircular(true);

            activity.avatarView.setImageDrawable(drawable);
        }
    }
}
