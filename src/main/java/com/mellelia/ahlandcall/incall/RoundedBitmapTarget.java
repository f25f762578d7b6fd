package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.widget.ImageView;

class RoundedBitmapTarget extends com.bumptech.glide.f.b.c {
    final InCallActivitySamsungGS7 activity;

    RoundedBitmapTarget(InCallActivitySamsungGS7 instance, ImageView view) {
        super(view);

        activity = instance;
    }

    @Override
    protected void a(Bitmap resource) {
        // Null or recycled bitmaps are skipped, because drawing a recycled bitmap throws. In that
        // case avatarView keeps whatever it already showed.
        if (resource != null && !resource.isRecycled()) {
            android.support.v4.b.a.y circularBitmapDrawable =
                    android.support.v4.b.a.aa.a(activity.getResources(), resource);

            circularBitmapDrawable.a(true);

            activity.avatarView.setImageDrawable(circularBitmapDrawable);
        }
    }
}
