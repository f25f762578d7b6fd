package com.mellelia.ahlandcall.ads;

import android.content.Context;
import android.view.View;

import com.mellelia.ahlandcall.event.AdEvent;
import com.obrobex.baseadlib.ads.b_2;

/**
 * Stores a loaded view as the banner backup and posts AdEvent(3). Errors are ignored.
 */
class BannerBackupLoadListener implements com.obrobex.baseadlib.ads.b.d {
    private final BannerAdManager owner;

    BannerBackupLoadListener(BannerAdManager bannerAdManager) {
        this.owner = bannerAdManager;
    }

    @Override
    public void a(Context context) {

    }

    @Override
    public void a(Context context, b_2 error) {

    }

    @Override
    public void a(Context context, View view) {

        // Until a view arrives, loadBackup may request again once 30 s have passed.
        if (view != null) {// view为空时不进行广告展示逻辑
            owner.backupView = view;
            org.greenrobot.eventbus.c.a().c(new AdEvent(3));
        }
    }
}
