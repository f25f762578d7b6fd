/*
 * Completes NativeAdManager.loadPrimary: the view stored here is the one show attaches until a
 * backup takes its place.
 */
package com.mellelia.ahlandcall.ads;

import android.content.Context;
import android.view.View;

import com.mellelia.ahlandcall.holder.IntHolder;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.listener.AdListener;

/**
 * Stores a loaded view as the native primary and posts IntHolder(2). Errors are ignored.
 */
class NativePrimaryLoadListener implements AdListener {
    /**
     * The manager that receives the loaded view in its primaryView field.
     */
    final NativeAdManager owner;

    NativePrimaryLoadListener(NativeAdManager owner) {
        this.owner = owner;
    }


    @Override
    public void onAdClick(Context context) {

    }

    @Override
    public void onAdLoadFailed(Context context, AdError error) {
    }

    @Override
    public void onAdLoad(Context context, View view) {
        if(view != null) {// view为空时不进行广告展示逻辑
            owner.primaryView = view;
            org.greenrobot.eventbus.EventBus.getDefault().post(new IntHolder(2));
        }
    }
}
