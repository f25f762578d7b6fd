/*
 * Holds a native ad slot as a singleton, with a primary view shown and a backup loaded behind it.
 * The load listeners store the views and post IntHolder(2). show puts the primary into a
 * container, makes the container visible, and promotes the backup once the current ad has been
 * shown for more than 30 seconds.
 */
package com.mellelia.ahlandcall.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mellelia.ahlandcall.util.AdManager;
import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.loader.AdViewLoader;

public class NativeAdManager {
    private AdViewLoader primaryAd;
    private AdViewLoader backupAd;
    /**
     * Set by NativePrimaryLoadListener and NativeBackupLoadListener when a request yields a view.
     */
    View primaryView;
    View backupView;
    /**
     * Both load methods update it, so the 30-second gap for backups runs from the newest request
     * of either kind.
     */
    private long lastLoadTime;
    private long lastShowTime;

    private static NativeAdManager instance;

    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public synchronized void loadPrimary(Activity activity) {
        // Creates the primary loader once; repeated calls return without making a new request.
        if (primaryAd == null && activity != null) {
            ADRequestList requestList = new ADRequestList(new NativePrimaryLoadListener(this));
            primaryAd = new AdViewLoader(activity, AdManager.addNativeAds(activity, requestList));
            lastLoadTime = System.currentTimeMillis();
        }
    }

    /**
     * At most one request every 30000 ms across both loads, and none while a loaded backup is
     * waiting. A new request releases the earlier backup that brought no view.
     */
    public synchronized void loadBackup(Activity activity) {
        if (activity != null && backupView == null
                && System.currentTimeMillis() - lastLoadTime >= 30000L) {

            if (backupAd != null) {
                // Releases an earlier backup loader that never produced a view before starting
                // another.
                backupAd.destroy(activity);
            }
            ADRequestList requestList = new ADRequestList(new NativeBackupLoadListener(this));
            backupAd = new AdViewLoader(activity, AdManager.addNativeAds(activity, requestList));
            lastLoadTime = System.currentTimeMillis();

        }
    }

    public void onPause() {

    }

    public void onResume() {

    }

    private boolean shown;

    public boolean show(Activity activity, ViewGroup parent) {
        try {

            // 展示超过30秒且备用广告已载入时，换用备用广告
            if (System.currentTimeMillis() - lastShowTime > 30000L && backupView != null) {
                if (primaryAd != null) {
                    primaryAd.destroy(activity);
                    primaryAd = null;
                }
                primaryAd = backupAd;
                backupAd = null;
                primaryView = backupView;
                backupView = null;
                lastShowTime = System.currentTimeMillis();
            }
            if (primaryView != null) {
                // Only the first display restarts the clock, so the 30 seconds are counted from
                // when an ad first appears.
                if (!shown) {
                    // 重制展示时间
                    lastShowTime = System.currentTimeMillis();
                }
                shown = true;
                // The view is detached from any former container before addView, because a View
                // that has a parent cannot be added elsewhere.
                parent.removeAllViews();
                ViewGroup viewGroup = (ViewGroup)primaryView.getParent();
                if(viewGroup != null){
                    viewGroup.removeAllViews();
                }
                parent.addView(primaryView);
                parent.setVisibility(View.VISIBLE);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // False means nothing was attached: either no primary view has loaded or a step threw.
        return false;
    }


}
