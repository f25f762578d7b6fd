package com.obrobex.altamob;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.mobi.sdk.AD;
import com.obrobex.baseadlib.utils.ImageLoadListener;

/**
 * Sets the cover image and reports the card loaded; a cover that fails to arrive is hidden and the
 * card reported loaded without it. It runs under owner.lock, like destroy().
 */
class AltamobCoverLoadCallback implements ImageLoadListener {
    final AltamobNativeCard owner;
    final AD ad;
    final Activity activity;
    final View altamobAdView;
    AltamobCoverLoadCallback(AltamobNativeCard owner, AD ad, Activity activity, View altamobAdView){
        this.owner = owner;
        this.ad = ad;
        this.activity = activity;
        this.altamobAdView = altamobAdView;
    }
    @Override
    public void onLoaded(Bitmap bitmap) {
        synchronized (owner.lock) {
            if (owner.coverView != null) {
                owner.coverView.setImageBitmap(bitmap);
                // Reported as soon as the cover is set, whether or not the icon has arrived yet.
                if(owner.listener!=null){
                    owner.listener.onAdLoaded(activity,this.altamobAdView);
                }
            }
        }
    }

    @Override
    public void onFailed() {
        synchronized (owner.lock) {
            // With no cover URL the icon callback reports instead.
            if (owner.coverView != null && ad != null && !TextUtils.isEmpty(ad.getCover_url())) {
                owner.coverView.setVisibility(View.GONE);
                if (owner.listener != null) {
                    owner.listener.onAdLoaded(activity, this.altamobAdView);
                }
            }
        }
    }
}
