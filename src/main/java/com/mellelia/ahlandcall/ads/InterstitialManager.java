/*
 * Base for interstitial ad singletons. load starts at most one InterstitialLoader, tryShow shows
 * it when timing allows, and close destroys it and lets the subclass drop its instance. Timing
 * lives in AppConfig: the load time recorded by InterstitialListener expires a cached ad after one
 * hour, and the last show time spaces out displays. tryShow does nothing until load has created a
 * loader.
 */
package com.mellelia.ahlandcall.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.util.AdManager;
import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.loader.InterstitialLoader;

public abstract class InterstitialManager {

    private InterstitialLoader ad;
    /**
     * Package-private so InterstitialListener can run it when the ad closes. Each load that
     * actually starts a request replaces it.
     */
    AdCallback callback;

    /**
     * 载入全屏广告
     */
    public void load(final Activity activity, final AdCallback callback) {
        // An existing loader blocks new requests, whether it has loaded or is still loading. The
        // loader is kept after a show, so load does nothing until close or the expiry path in
        // tryShow clears it.
        if (ad != null || isReady()) {
            return;
        }
        this.callback = callback;
        ADRequestList requestList = new ADRequestList(new InterstitialListener(this, activity));
        ad = new InterstitialLoader(activity, AdManager.addInterstitialAds(activity, requestList));

    }

    public void setCallback(AdCallback callback){
        this.callback = callback;
    }

    /**
     * 已缓存的广告请求超过1小时则丢弃并重新载入，本次不展示
     */
    public boolean tryShow(Activity activity) {
        boolean isShow = false;
        // A stored time of 0 skips the expiry check. Example: an ad loaded at t=0 and tried at
        // t=3600001 is more than 3600000 ms old, so it is replaced and false is returned.
        if (isReady() && AppConfig.getInstance(activity).getLastRequestFullAdTime() != 0
                && System.currentTimeMillis() - AppConfig.getInstance(activity).getLastRequestFullAdTime() > 3600000L) {
            setCallback(null);
            // Only the ad is dropped: close() would also drop this instance from the singleton,
            // and the reload below would then land in an instance nothing can show.
            ad.destroy(activity);
            ad = null;
            load(activity, null);
        } else {
            // The ad may exist but still be loading. Whether show() succeeds is up to the loader,
            // and the time is recorded only after a successful show.
            if (ad != null && isIntervalElapsed(activity)) {
                isShow = ad.show();
                if (isShow) {
                    AppConfig.getInstance(activity).setLastShowFullAdTime(System.currentTimeMillis());
                    AppConfig.getInstance(activity).saveToPrefs(activity);
                }
            }
        }
        return isShow;
    }

    //是否已过展示时间间隔
    private boolean isIntervalElapsed(Context context) {
        boolean isElapsed = false;
        int timeInterval;
        // Example: a last show 60000 ms ago passes the 5000 ms gap but not the 300000 ms one, so
        // it counts as elapsed only when shownOnce is set and getFull() is non-empty.
        if(AppConfig.getInstance(context).shownOnce && !TextUtils.isEmpty(AppConfig.getInstance(context).getFull())){
            timeInterval = 5000;
        } else {
            timeInterval = 300000;
        }

        if (System.currentTimeMillis() - AppConfig.getInstance(context).getLastShowFullAdTime() > timeInterval) {
            isElapsed = true;
        }
        // The seconds value is only logged and does not affect the result.
        float seconds = (System.currentTimeMillis() - AppConfig.getInstance(context).getLastShowFullAdTime()) / 1000.0f;
        com.orhanobut.logger.Logger.d("full ad time seconds= " + seconds, new Object[0]);
        return isElapsed;
    }

    private boolean isReady() {
        return ad != null && ad.isLoaded();
    }

    public void close(Activity activity) {
        // With no loader, only clearInstance runs.
        if (ad != null) {
            ad.destroy(activity);
            ad = null;
        }

        clearInstance();
    }

    /**
     * Subclasses null their static instance here, so getInstance builds a new manager after close.
     */
    public abstract void clearInstance();
}
