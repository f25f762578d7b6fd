/*
 * Banner ad listener for a BaseActivity: a successful load puts the ad view into the activity's ad
 * container, while failures and clicks are ignored.
 */
package com.mellelia.ahlandcall;

import android.content.Context;
import android.view.View;

import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.listener.AdListener;

class BannerAdListener implements AdListener {
    final BaseActivity activity;

    BannerAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoad(Context context, View view) {
        // A null view, or a layout without an ad container, leaves the screen unchanged;
        // removeAllViews first means only one banner is shown.
        if (view != null && activity.adContainer != null) {
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(view);
        }
    }

    @Override
    public void onAdLoadFailed(Context context, AdError error) {
    }

    @Override
    public void onAdClick(Context context) {
    }
}
