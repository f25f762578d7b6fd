/*
 * Completes BannerAdManager.loadPrimary: the view stored here is the one show attaches until a
 * backup replaces it.
 */
package com.mellelia.ahlandcall.ads;

import android.content.Context;
import android.view.View;

import com.mellelia.ahlandcall.holder.IntHolder;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.listener.AdListener;

/**
 * Stores a loaded view as the banner primary and posts IntHolder(3). Errors are ignored.
 */
class BannerPrimaryLoadListener implements AdListener {
    /**
     * The manager whose package-private primaryView field this listener writes.
     */
    private final BannerAdManager owner;

    BannerPrimaryLoadListener(BannerAdManager bannerAdManager) {
        owner = bannerAdManager;
    }

    @Override
    public void onAdClick(Context context) {

    }

    @Override
    public void onAdLoadFailed(final Context context, AdError error) {

    }

    @Override
    public void onAdLoad(final Context context, View view) {

        if (view != null) {// view为空时不进行广告展示逻辑
            owner.primaryView = view;
            org.greenrobot.eventbus.EventBus.getDefault().post(new IntHolder(3));
        }
    }
}
