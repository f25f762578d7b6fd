/*
 * A Glide target for the fragment's head photo. A usable bitmap becomes a circular drawable in the
 * fragment's photoView, and a null or recycled one falls back to the f2 drawable.
 */
package com.mellelia.ahlandcall.menu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mellelia.ahlandcall.R;

class HeadPhotoTarget extends BitmapImageViewTarget {
    private final NewCallFragment fragment;

    HeadPhotoTarget(NewCallFragment fragment, ImageView imageView) {
        super(imageView);
        this.fragment = fragment;
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource != null && !resource.isRecycled()) {
            android.support.v4.graphics.drawable.RoundedBitmapDrawable drawable = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(fragment.getResources(), resource);
            drawable.setCircular(true);
            fragment.photoView.setImageDrawable(drawable);
        } else {
            // This covers a null or recycled bitmap, so the head photo still shows the default
            // image instead of keeping a stale one.
            fragment.photoView.setImageResource(R.drawable.f2);
        }
    }
}
