/*
 * Handles the positive button of the exit dialog. It first tries to open a vendor auto-start
 * settings page. If none opens, it tears down the banner, full-screen and interstitial ads, clears
 * Glide's memory cache and finishes the activity. Otherwise it only moves the task to the back,
 * without finishing.
 */
package com.mellelia.ahlandcall;

import android.content.DialogInterface;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.ads.BannerAdManager;
import com.mellelia.ahlandcall.ads.FullAdManager;
import com.mellelia.ahlandcall.ads.PrimaryInterstitial;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final FakeCallActivity activity;

    ExitDialogListener(FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The check itself launches the first settings page that can open, and the && chain stops
        // at that page, so at most one page is started per click.
        if (activity.noAutoStartPageOpened()) {

            if (activity.adBanner != null) {
                if (activity.adContainer != null) {
                    activity.adContainer.removeAllViews();
                }
                activity.adBanner.destroy(activity);
                // Cleared so BaseActivity.onDestroy does not destroy it a second time.
                activity.adBanner = null;
            }

            FullAdManager.getInstance().clearView();
            FullAdManager.getInstance().destroy(activity);
            BannerAdManager.getInstance().clearView();
            BannerAdManager.getInstance().destroy(activity);

            // The callback is cleared before close, so the interstitial is left with no listener
            // that refers to this activity.
            PrimaryInterstitial.getInstance().setCallback(null);
            PrimaryInterstitial.getInstance().close(activity);
            Glide.get(activity).clearMemory();
            activity.finish();
        } else {
            try {
                activity.moveTaskToBack(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
