package com.mellelia.ahlandcall.menu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.f.b.c;
import com.mellelia.ahlandcall.R;

/**
 * Draws into the fragment's photoView, which is the same view loadPhoto passes in. A null or
 * recycled bitmap shows the default drawable, so the head photo is never left empty.
 */
class HeadPhotoTarget extends c {
    private final NewCallFragment fragment;

    HeadPhotoTarget(NewCallFragment fragment, ImageView imageView) {
        super(imageView);
        this.fragment = fragment;
    }

    @Override
    protected void a(Bitmap resource) {
        if (resource != null && !resource.isRecycled()) {
            android.support.v4.b.a.y drawable = android.support.v4.b.a.aa.a(fragment.getResources(), resource);
            drawable.a(true);
            fragment.photoView.setImageDrawable(drawable);
        } else {
            fragment.photoView.setImageResource(R.drawable.f2);
        }
    }
}
