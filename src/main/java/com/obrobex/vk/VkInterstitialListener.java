/*
 * Forwards interstitial SDK callbacks to the mediation listener on behalf of one
 * VkInterstitialAdapter. Load, no-ad, click and dismiss become onAdLoaded, onAdLoadFailed,
 * onAdClicked and onAdClosed. Each is passed the activity captured at construction. Display and
 * video completion are only logged, and every callback logs its event name after any forwarding.
 */
package com.obrobex.vk;

import android.app.Activity;

import com.my.target.ads.InterstitialAd;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.AdLogger;

class VkInterstitialListener implements InterstitialAd.InterstitialAdListener {
    final Activity activity;
    final BaseAdListener listener;
    final VkInterstitialAdapter owner;

    VkInterstitialListener(VkInterstitialAdapter owner, BaseAdListener listener, Activity activity) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
    }

    public void onClick(InterstitialAd interstitialAd) {
        if (this.listener != null) {
            this.listener.onAdClicked(this.activity);
        }
        AdLogger.getInstance().log(this.activity, "VKInterstitial:onClick");
    }

    public void onDismiss(InterstitialAd interstitialAd) {
        if (this.listener != null) {
            this.listener.onAdClosed(this.activity);
        }
        AdLogger.getInstance().log(this.activity, "VKInterstitial:onDismiss");
    }

    public void onDisplay(InterstitialAd interstitialAd) {
        AdLogger.getInstance().log(this.activity, "VKInterstitial:onDisplay");
    }

    public void onLoad(InterstitialAd interstitialAd) {
        if (this.listener != null) {
            // No view is passed because the interstitial is shown through the owner's show. The
            // owner's flag is set only inside this branch, and from then on show and isLoaded
            // return true.
            this.listener.onAdLoaded(this.activity, null);
            this.owner.loaded = true;
        }
        AdLogger.getInstance().log(this.activity, "VKInterstitial:onLoad");
    }

    public void onNoAd(String reason, InterstitialAd interstitialAd) {
        if (this.listener != null) {
            // The SDK's reason is appended to the message, for example reason "timeout" gives
            // "VKInterstitial:onAdFailedToLoad errorCode:timeout".
            this.listener.onAdLoadFailed(this.activity, new AdError("VKInterstitial:onAdFailedToLoad errorCode:" + reason));
        }
        AdLogger.getInstance().log(this.activity, "VKInterstitial:onNoAd");
    }

    public void onVideoCompleted(InterstitialAd interstitialAd) {
        AdLogger.getInstance().log(this.activity, "VKInterstitial:onVideoCompleted");
    }
}
