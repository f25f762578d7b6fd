/*
 * Ad callback for the time screen. When the interstitial reports it has finished, this callback is
 * cleared from the shared instance first and then the ad is closed for this activity.
 */
package com.mellelia.ahlandcall.menu;

import com.mellelia.ahlandcall.ads.AdCallback;
import com.mellelia.ahlandcall.ads.PrimaryInterstitial;

class SelectTimeFinishListener implements AdCallback {
    final SelectTimeActivity activity;

    SelectTimeFinishListener(SelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        PrimaryInterstitial.getInstance().setCallback(null);
        PrimaryInterstitial.getInstance().close(this.activity);
    }
}
