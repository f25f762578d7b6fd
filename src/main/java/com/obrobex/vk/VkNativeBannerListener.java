/*
 * Receives native ad SDK callbacks for one VkNativeBannerAdapter. Each SDK method passes its event
 * to a public handle method, so the handlers can also be called directly. Only load and no-ad
 * reach the mediation listener. On load, the owner builds the banner view, which is reported as
 * loaded, or as failed if no view results. No-ad reports a failure carrying the SDK's reason.
 * Show, click and the three video events are only logged.
 */
package com.obrobex.vk;

import android.app.Activity;
import android.view.View;

import com.my.target.nativeads.NativeAd;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

class VkNativeBannerListener implements NativeAd.NativeAdListener {
    final Activity activity;
    final BaseAdListener listener;
    final VkNativeBannerAdapter owner;

    VkNativeBannerListener(VkNativeBannerAdapter owner, Activity activity, BaseAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Each SDK callback below passes its arguments unchanged to the matching handle method.
     */
    public void onLoad(NativeAd nativeAd) {
        handleLoad(nativeAd);
    }

    public void onNoAd(String reason, NativeAd nativeAd) {
        handleError(reason, nativeAd);
    }

    public void onShow(NativeAd nativeAd) {
        handleShow(nativeAd);
    }

    public void onClick(NativeAd nativeAd) {
        handleClick(nativeAd);
    }

    public void onVideoComplete(NativeAd nativeAd) {
        handleVideoComplete(nativeAd);
    }

    public void onVideoPause(NativeAd nativeAd) {
        handleVideoPause(nativeAd);
    }

    public void onVideoPlay(NativeAd nativeAd) {
        handleVideoPlay(nativeAd);
    }

    public void handleLoad(NativeAd nativeAd) {
        // The view is built before anything is reported. If it comes back null, the listener gets
        // a failure instead.
        View bannerView = this.owner.createBannerView(this.activity);
        if (this.listener != null && bannerView != null) {
            this.listener.onAdLoaded(this.activity, bannerView);
        } else if (this.listener != null) {
            this.listener.onAdLoadFailed(this.activity, new AdError("VKNativeBanner:no view"));
        }
        AdLogger.getInstance().log(this.activity, "VKNativeBanner:onLoad");
    }

    public void handleError(String reason, NativeAd nativeAd) {
        // Logging happens before forwarding here, unlike handleLoad. The reason is appended to
        // both texts, for example reason "timeout" gives "VKNativeBanner:onError timeout".
        AdLogger.getInstance().log(this.activity, "VKNativeBanner:onError " + reason);
        if (this.listener != null) {
            this.listener.onAdLoadFailed(this.activity, new AdError("VKNativeBanner:onError " + reason));
        }
    }

    public void handleShow(NativeAd nativeAd) {
        AdLogger.getInstance().log(this.activity, "VKNativeBanner:onShow");
    }

    public void handleClick(NativeAd nativeAd) {
        // Clicks are logged only; the mediation listener receives no click event from this banner.
        AdLogger.getInstance().log(this.activity, "VKNativeBanner:onClick");
    }

    public void handleVideoComplete(NativeAd nativeAd) {
        AdLogger.getInstance().log(this.activity, "VKNativeBanner:onVideoComplete");
    }

    public void handleVideoPause(NativeAd nativeAd) {
        AdLogger.getInstance().log(this.activity, "VKNativeBanner:onVideoPause");
    }

    public void handleVideoPlay(NativeAd nativeAd) {
        AdLogger.getInstance().log(this.activity, "VKNativeBanner:onVideoPlay");
    }
}
