package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.support.v4.b.a.aa;
import android.support.v4.b.a.y;
import android.widget.ImageView;

/**
 * The image goes onto activity.avatarView. This target passes 10.0f where the others pass true.
 */
class RoundedBitmapTargetXiaoMi extends com.bumptech.glide.f.b.c {
    final InCallActivityXiaoMi activity;

    RoundedBitmapTargetXiaoMi(InCallActivityXiaoMi activity, ImageView view) {
        super(view);

        this.activity = activity;
    }

    @Override
    protected void a(Bitmap resource) {

        // A null or recycled bitmap is skipped, which leaves the previous avatar image in place.
        if (resource != null && !resource.isRecycled()) {
            y drawable = aa.a(activity.getResources(), resource);

            drawable.a(10.0f);

            activity.avatarView.setImageDrawable(drawable);
        }
    }
}
