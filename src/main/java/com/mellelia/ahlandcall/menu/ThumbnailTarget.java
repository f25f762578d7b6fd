/*
 * A Glide bitmap target that shows a loaded image as a circular drawable in the owning
 * CreateCallFragment's photo view. When the bitmap is null or recycled, it shows the default
 * profile picture instead.
 */
package com.mellelia.ahlandcall.menu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;

class ThumbnailTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final CreateCallFragment owner;

    ThumbnailTarget(CreateCallFragment owner, ImageView target) {
        super(target);
        this.owner = owner;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            android.support.v4.graphics.drawable.RoundedBitmapDrawable roundContact = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(owner.getResources(), bitmap);
            roundContact.setCircular(true);
            // Draws into owner.photoView, not into the view passed to the constructor.
            owner.photoView.setImageDrawable(roundContact);
        } else {
            owner.photoView.setImageResource(R.drawable.attachment_profile_photo);
        }
    }
}
