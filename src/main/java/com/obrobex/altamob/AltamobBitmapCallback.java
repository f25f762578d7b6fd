package com.obrobex.altamob;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.obrobex.baseadlib.utils.ImageLoadListener;

class AltamobBitmapCallback implements ImageLoadListener {

    final AltamobNativeBanner owner;
    final Activity activity;
    final View view;

    AltamobBitmapCallback(AltamobNativeBanner owner, Activity activity, View view) {
        this.owner = owner;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // Uses the same lock as destroy. If the banner was destroyed first, nativeAd is null and
        // neither the bitmap nor success is delivered; a layout without an icon view is reported.
        synchronized (owner.lock) {
            if (owner.nativeAd != null) {
                if (owner.iconView != null) {
                    owner.iconView.setImageBitmap(bitmap);
                }
                if (owner.listener != null) {
                    owner.listener.onAdLoaded(activity, view);
                }
            }
        }
    }

    @Override
    public void onFailed() {
        // A failed icon hides the icon view and the banner is reported loaded without it, as for
        // an ad with no icon.
        synchronized (owner.lock) {
            if (owner.nativeAd != null) {
                if (owner.iconView != null) {
                    owner.iconView.setVisibility(View.GONE);
                }
                if (owner.listener != null) {
                    owner.listener.onAdLoaded(activity, view);
                }
            }
        }
    }
}
