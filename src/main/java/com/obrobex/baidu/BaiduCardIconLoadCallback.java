/*
 * Handles the result of loading a Baidu card's icon. Whether the icon arrives or not, the card is
 * reported loaded from here only when the ad has no image URL, because no cover load then follows.
 * Both outcomes read the owner's fields under owner.lock when the result arrives.
 */
package com.obrobex.baidu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.obrobex.baseadlib.utils.ImageLoadListener;

/**
 * Puts the loaded icon into the card. Reports the card loaded only when the ad has no cover image;
 * otherwise BaiduCardCoverLoadCallback does. Holds owner.lock, as destroy() does.
 */
class BaiduCardIconLoadCallback implements ImageLoadListener {
    /**
     * The owner is kept so that iconView, nativeAd and listener are read at the moment the result
     * arrives.
     */
    final BaiduNativeCard owner;
    final Activity activity;
    final View adView;

    BaiduCardIconLoadCallback(BaiduNativeCard owner, Activity activity, View adView) {
        this.owner = owner;
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        synchronized (owner.lock) {
            // A layout without an icon view skips the image and goes on to the report check.
            if (owner.iconView != null) {
                owner.iconView.setImageBitmap(bitmap);
            }
            // nativeAd is null after destroy(); a layout without an icon view is still reported.
            if (owner.nativeAd != null && TextUtils.isEmpty(owner.nativeAd.getImageUrl())
                    && owner.listener != null) {
                owner.listener.onAdLoaded(activity, adView);
            }
        }
    }

    @Override
    public void onFailed() {
        synchronized (owner.lock) {
            // A failed icon hides its slot, so no empty image area is left in the card.
            if (owner.iconView != null) {
                owner.iconView.setVisibility(View.GONE);
            }
            // As in onLoaded: without an image URL the card is reported here, without its icon.
            if (owner.nativeAd != null && TextUtils.isEmpty(owner.nativeAd.getImageUrl())
                    && owner.listener != null) {
                owner.listener.onAdLoaded(activity, adView);
            }
        }
    }
}
