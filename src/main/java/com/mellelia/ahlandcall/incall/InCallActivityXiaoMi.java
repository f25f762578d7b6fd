/*
 * Xiaomi style of the Sony screen: its own layout, with the avatar loaded as a center-cropped
 * Bitmap into RoundedBitmapTargetXiaoMi.
 */
package com.mellelia.ahlandcall.incall;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;

/**
 * Xiaomi incoming-call screen: answer and decline buttons, an avatar with rounded corners.
 */
public class InCallActivityXiaoMi extends InCallActivitySony {

    @Override
    int layoutId() {
        return R.layout.incall2_xiaomi;
    }

    @Override
    void loadAvatar() {
        Glide.with(this)
                .load(call.getPhotoPath())
                .asBitmap()
                .placeholder(R.drawable.incall2_avatar)
                .centerCrop()
                .into(new RoundedBitmapTargetXiaoMi(this, avatarView));
    }
}
