package com.obrobex.altamob;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.obrobex.baseadlib.utils.ImageLoadListener;

/**
 * Sets the cover image and reports the card loaded. It runs under owner.lock, like destroy().
 */
class AltamobCoverLoadCallback implements ImageLoadListener {
    final AltamobNativeCard owner;
    final Activity activity;
    final View altamobAdView;
    AltamobCoverLoadCallback(AltamobNativeCard owner, Activity activity, View altamobAdView){
        this.owner = owner;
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

    }
}
