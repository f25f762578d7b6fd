package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.support.v4.b.a.aa;
import android.support.v4.b.a.y;
import android.widget.ImageView;

/**
 * The image goes onto activity.avatarView, set directly from the owning activity.
 */
class RoundedBitmapTargetS6 extends com.bumptech.glide.f.b.c {
    final InCallActivitySamsungS6 activity;


    RoundedBitmapTargetS6(InCallActivitySamsungS6 activity, ImageView view) {
        super(view);

        this.activity = activity;
    }

    @Override
    protected void a(Bitmap resource) {

        // A null or recycled bitmap is skipped, which leaves the previous avatar image in place.
        if (resource != null && !resource.isRecycled()) {
            y drawable = aa.a(activity.getResources(), resource);

            drawable.a(true);

            activity.avatarView.setImageDrawable(drawable);
        }
    }
}
