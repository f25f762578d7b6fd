/*
 * Galaxy S6 style of the Sony screen. Only the layout changes, and the avatar is sent as a Bitmap
 * through RoundedBitmapTargetS6.
 */
package com.mellelia.ahlandcall.incall;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;

/**
 * Galaxy S6 incoming-call screen: answer and decline buttons, a round avatar.
 */
public class InCallActivitySamsungS6 extends InCallActivitySony {

    @Override
    int layoutId() {
        return R.layout.incall2_s6;
    }

    @Override
    void loadAvatar() {
        Glide.with(this)
                .load(call.getPhotoPath())
                .asBitmap()
                .placeholder(R.drawable.incall2_avatar)
                .centerCrop()
                .into(new RoundedBitmapTargetS6(this, avatarView));
    }
}
