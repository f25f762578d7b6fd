package com.obrobex.altamob;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.mobi.sdk.AD;
import com.obrobex.baseadlib.utils.ImageLoadListener;

/**
 * Puts the loaded icon into the owner's icon view. It holds owner.lock, which destroy() also
 * takes, so it cannot overlap teardown.
 */
class AltamobIconLoadCallback implements ImageLoadListener {
    final AD ad;
    final View altamobAdView;
    final AltamobNativeCard owner;
    final Activity activity;
    AltamobIconLoadCallback(AltamobNativeCard owner, AD ad, Activity activity, View altamobAdView){
        this.owner = owner;
        this.ad = ad;
        this.activity = activity;
        this.altamobAdView = altamobAdView;
    }
    @Override
    public void onLoaded(Bitmap bitmap) {
        synchronized (owner.lock) {
            // A null nativeAd means destroy() already ran, and the bitmap is then dropped. A
            // layout without an icon view is still reported.
            if (owner.nativeAd != null) {
                if (owner.iconView != null) {
                    owner.iconView.setImageBitmap(bitmap);
                }
                // Reports loaded only when the ad has no cover URL. Otherwise the cover callback
                // does it.
                if(ad!=null && TextUtils.isEmpty(ad.getCover_url())){
                    if(owner.listener!=null){
                        owner.listener.onAdLoaded(activity,this.altamobAdView);
                    }
                }
            }
        }
    }

    @Override
    public void onFailed() {
        synchronized (owner.lock) {
            if (owner.nativeAd != null) {
                if (owner.iconView != null) {
                    owner.iconView.setVisibility(View.GONE);
                }
                // As in onLoaded: without a cover URL the card is reported here, without its icon.
                if(ad!=null && TextUtils.isEmpty(ad.getCover_url()) && owner.listener!=null){
                    owner.listener.onAdLoaded(activity,this.altamobAdView);
                }
            }
        }
    }
}
