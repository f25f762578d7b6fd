/*
 * Feeds BannerAdManager's background slot. Once backupView is set, loadBackup stops requesting,
 * and the next show past the 30-second mark moves this view to the front.
 */
package com.mellelia.ahlandcall.ads;

import android.content.Context;
import android.view.View;

import com.mellelia.ahlandcall.holder.IntHolder;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.listener.AdListener;

/**
 * Stores a loaded view as the banner backup and posts IntHolder(3). Errors are ignored.
 */
class BannerBackupLoadListener implements AdListener {
    /**
     * The manager whose package-private backupView field this listener writes.
     */
    private final BannerAdManager owner;

    BannerBackupLoadListener(BannerAdManager bannerAdManager) {
        this.owner = bannerAdManager;
    }

    @Override
    public void onAdClick(Context context) {

    }

    @Override
    public void onAdLoadFailed(Context context, AdError error) {

    }

    @Override
    public void onAdLoad(Context context, View view) {

        if (view != null) {// view为空时不进行广告展示逻辑
            owner.backupView = view;
            org.greenrobot.eventbus.EventBus.getDefault().post(new IntHolder(3));
        }
    }
}
