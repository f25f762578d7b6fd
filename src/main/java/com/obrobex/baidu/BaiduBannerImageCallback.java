package com.obrobex.baidu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.obrobex.baseadlib.utils.ImageLoadListener;

/**
 * Finishes a banner whose icon had to load first: it sets the icon, registers the view and reports
 * root.
 */
class BaiduBannerImageCallback implements ImageLoadListener {
    final BaiduNativeBanner owner;
    final View view;
    final Activity activity;
    final View root;

    BaiduBannerImageCallback(BaiduNativeBanner owner, View view, Activity activity, View root){
        this.owner = owner;
        this.view = view;
        this.activity = activity;
        this.root = root;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        synchronized (owner.lock) {
            // nativeAd is null after destroy(), so a late image neither registers the view nor
            // reports loaded. A layout without an icon view still gets both.
            if (owner.iconView != null) {
                owner.iconView.setImageBitmap(bitmap);
            }
            if(owner.nativeAd!=null){
                owner.nativeAd.registerViewForInteraction(view);
                if(owner.listener!=null){
                    owner.listener.onAdLoaded(activity,root);
                }
            }
        }
    }

    @Override
    public void onFailed() {
        // Hides the icon; the view is then registered and reported loaded without it, as for an
        // ad with no icon.
        synchronized (owner.lock) {
            if (owner.iconView != null) {
                owner.iconView.setVisibility(View.GONE);
            }
            if(owner.nativeAd!=null){
                owner.nativeAd.registerViewForInteraction(view);
                if(owner.listener!=null){
                    owner.listener.onAdLoaded(activity,root);
                }
            }
        }
    }
}
