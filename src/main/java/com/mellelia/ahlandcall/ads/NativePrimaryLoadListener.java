package com.mellelia.ahlandcall.ads;

import android.content.Context;
import android.view.View;

import com.mellelia.ahlandcall.event.AdEvent;
import com.obrobex.baseadlib.ads.b_2;

/**
 * Stores a loaded view as the native primary and posts AdEvent(2). Errors are ignored.
 */
class NativePrimaryLoadListener implements com.obrobex.baseadlib.ads.b.d {
    final NativeAdManager owner;

    NativePrimaryLoadListener(NativeAdManager owner) {
        this.owner = owner;
    }


    @Override
    public void a(Context context) {

    }

    @Override
    public void a(Context context, b_2 error) {
    }

    @Override
    public void a(Context context, View view) {
        // With a null view, show() keeps using the earlier primary view.
        if(view != null) {// view为空时不进行广告展示逻辑
            owner.primaryView = view;
            org.greenrobot.eventbus.c.a().c(new AdEvent(2));
        }
    }
}
