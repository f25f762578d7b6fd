package com.mellelia.ahlandcall.menu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;

/**
 * Shows a loaded bitmap in the owner's avatar view.
 */
class AvatarTarget extends com.bumptech.glide.f.b.c {
    final NewMessageFragment owner;

    AvatarTarget(NewMessageFragment owner, ImageView target) {
        super(target);
        this.owner = owner;
    }

    @Override
    protected void a(Bitmap bitmap) {
        // A recycled bitmap cannot be drawn. Both null and recycled bitmaps fall back to the
        // default profile photo.
        if (bitmap != null && !bitmap.isRecycled()) {
            android.support.v4.b.a.y roundContact = android.support.v4.b.a.aa.a(owner.getResources(), bitmap);
            roundContact.a(true);
            owner.avatarView.setImageDrawable(roundContact);
        } else {
            owner.avatarView.setImageResource(R.drawable.attachment_profile_photo);
        }
    }
}
