/*
 * Handles the result of loading a Baidu card's cover image, which is the step that reports the
 * whole card as loaded when the ad has an image URL. Both outcomes read the owner's coverView,
 * nativeAd and listener under owner.lock. Once coverView is null, nothing is reported from here.
 */
package com.obrobex.baidu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.obrobex.baseadlib.utils.ImageLoadListener;

/**
 * Sets the cover image and reports the card loaded; a cover that fails to arrive is hidden and the
 * card reported loaded without it. Holds owner.lock, as destroy() does.
 */
class BaiduCardCoverLoadCallback implements ImageLoadListener {
    /**
     * The owner's fields are read when the image arrives, not when its load began.
     */
    final BaiduNativeCard owner;
    final Activity activity;
    final View adView;

    BaiduCardCoverLoadCallback(BaiduNativeCard owner, Activity activity, View adView) {
        this.owner = owner;
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        synchronized (owner.lock) {
            // With no cover view there is nowhere to put the image, and the card is not reported
            // from here.
            if (owner.coverView != null) {
                owner.coverView.setImageBitmap(bitmap);
                if (owner.listener != null) {
                    owner.listener.onAdLoaded(activity, adView);
                }
            }
        }
    }

    @Override
    public void onFailed() {
        synchronized (owner.lock) {
            // With no image URL the icon callback reports instead.
            if (owner.coverView != null && owner.nativeAd != null && !TextUtils.isEmpty(owner.nativeAd.getImageUrl())) {
                // The card is still reported, only without its cover.
                owner.coverView.setVisibility(View.GONE);
                if (owner.listener != null) {
                    owner.listener.onAdLoaded(activity, adView);
                }
            }
        }
    }
}
