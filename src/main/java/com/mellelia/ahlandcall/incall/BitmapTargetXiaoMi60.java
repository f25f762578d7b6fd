/*
 * Glide target that turns a loaded bitmap into a circular drawable and shows it as the activity's
 * avatar image.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;

class BitmapTargetXiaoMi60 extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final InCallActivityXiaoMi60 activity;

    BitmapTargetXiaoMi60(InCallActivityXiaoMi60 activity, ImageView view) {
        super(view);

        this.activity = activity;
    }

    @Override
    protected void setResource(Bitmap resource) {

        // A null or recycled bitmap is skipped and the avatar keeps its current image, because
        // drawing a recycled bitmap throws.
        if (resource != null && !resource.isRecycled()) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);

            drawable.setCircular(true);

            // The drawable is set on activity.avatarView, not on the view handed to the
            // constructor; the two are separate references.
            activity.avatarView.setImageDrawable(drawable);
        }
    }
}
