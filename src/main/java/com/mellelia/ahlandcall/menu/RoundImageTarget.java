/*
 * A Glide bitmap target that draws a loaded bitmap as a circle into a separate MyImageView rather
 * than the ImageView handed to Glide. A null or recycled bitmap is ignored, so that view keeps its
 * previous picture.
 */
package com.mellelia.ahlandcall.menu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mellelia.ahlandcall.view.MyImageView;

class RoundImageTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget{
    final CreateCallFragment owner;
    final MyImageView view;
    RoundImageTarget(CreateCallFragment owner, ImageView viewImage, MyImageView view) {
        super(viewImage);
        this.owner = owner;
        this.view = view;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // The owner's resources supply the display density used to build the rounded drawable.
            android.support.v4.graphics.drawable.RoundedBitmapDrawable roundContact = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(owner.getResources(), bitmap);
            roundContact.setCircular(true);
            view.setImageDrawable(roundContact);
        }
    }
}
