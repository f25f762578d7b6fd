package com.obrobex.baidu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.obrobex.baseadlib.utils.ImageLoadListener;

/**
 * Sets the cover image and reports the card loaded. Holds owner.lock, as destroy() does.
 */
class BaiduCardCoverLoadCallback implements ImageLoadListener {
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
    }
}
