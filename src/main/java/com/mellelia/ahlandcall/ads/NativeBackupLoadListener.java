/*
 * Completes NativeAdManager.loadBackup: while the view stored here waits, loadBackup makes no new
 * requests, and show promotes it once the current ad has had its 30 seconds.
 */
package com.mellelia.ahlandcall.ads;

import android.content.Context;
import android.view.View;

import com.mellelia.ahlandcall.holder.IntHolder;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.listener.AdListener;

/**
 * Stores a loaded view as the native backup and posts IntHolder(2). Errors are ignored.
 */
class NativeBackupLoadListener implements AdListener {
    /**
     * The manager that receives the loaded view in its backupView field.
     */
    final NativeAdManager owner;

    NativeBackupLoadListener(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoad(Context context, View view) {

        if(view != null) {// view为空时不进行广告展示逻辑
            owner.backupView = view;
            org.greenrobot.eventbus.EventBus.getDefault().post(new IntHolder(2));
        }
    }

    @Override
    public void onAdLoadFailed(Context context, AdError error) {

    }

    @Override
    public void onAdClick(Context context) {

    }
}
