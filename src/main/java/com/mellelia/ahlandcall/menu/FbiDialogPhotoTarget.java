/*
 * A Glide target that shows a loaded bitmap as a circular drawable in the given MyImageView. A
 * null or recycled bitmap is skipped, so the view keeps whatever it already showed.
 */
package com.mellelia.ahlandcall.menu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mellelia.ahlandcall.view.MyImageView;

class FbiDialogPhotoTarget extends BitmapImageViewTarget {
    private final MyImageView photoView;
    private final NewCallFragment fragment;

    FbiDialogPhotoTarget(NewCallFragment fragment, ImageView imgBackground, MyImageView photoView) {
        super(imgBackground);
        this.fragment = fragment;
        this.photoView = photoView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource != null && !resource.isRecycled()) {
            // The fragment's resources give the drawable its target density, so the circle is
            // sized for the screen rather than for the raw bitmap.
            android.support.v4.graphics.drawable.RoundedBitmapDrawable drawable = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(fragment.getResources(), resource);
            drawable.setCircular(true);
            photoView.setImageDrawable(drawable);
        }
    }
}
