package com.mellelia.ahlandcall.menu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.f.b.c;
import com.mellelia.ahlandcall.view.MyImageView;

/**
 * Sets the bitmap on photoView, not on the view given to the superclass. In onClick both are the
 * same dialog image. A null or recycled bitmap leaves the view unchanged, unlike HeadPhotoTarget.
 */
class FbiDialogPhotoTarget extends c {
    private final MyImageView photoView;
    private final NewCallFragment fragment;

    FbiDialogPhotoTarget(NewCallFragment fragment, ImageView imgBackground, MyImageView photoView) {
        super(imgBackground);
        this.fragment = fragment;
        this.photoView = photoView;
    }

    @Override
    protected void a(Bitmap resource) {
        if (resource != null && !resource.isRecycled()) {
            android.support.v4.b.a.y drawable = android.support.v4.b.a.aa.a(fragment.getResources(), resource);
            drawable.a(true);
            photoView.setImageDrawable(drawable);
        }
    }
}
