/*
 * Loads a native promo ad for a banner slot and turns it into a ready View. load reads the config
 * id and an optional layout id, creates the NativeAd with automatic image and video loading turned
 * off, and attaches a VkNativeBannerListener. When the ad loads, that listener calls
 * createBannerView. It inflates the chosen layout, fills it from the banner, registers it with the
 * ad and wraps it in the root layout. destroy drops the listener and the ad, after which
 * createBannerView returns null.
 */
package com.obrobex.vk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.NativeMediation;
import com.obrobex.baseadlib.utils.AdLogger;

public class VkNativeBannerAdapter extends NativeMediation {
    NativeAd nativeAd;
    AdConfig params;
    /**
     * load may replace this from the config params. A custom layout needs the four ids looked up
     * in createBannerView; otherwise a lookup yields null, filling it throws, and the view comes
     * back null.
     */
    int layoutId = R.layout.ad_native_banner;

    @Override
    public void load(Activity activity, AdRequest adRequest, BaseAdListener adListener) {
        AdLogger.getInstance().log(activity, "VKNativeBanner:load");
        if (activity == null || adRequest == null || adRequest.getConfig() == null || adListener == null) {
            if (adListener == null) {
                throw new IllegalArgumentException("VKNativeBanner:Please check MediationListener is right.");
            }
            adListener.onAdLoadFailed(activity, new AdError("VKNativeBanner:Please check params is right."));
            return;
        }
        try {
            this.params = adRequest.getConfig();
            // Params are optional; when they are present but lack layout_id, the default banner
            // layout is kept.
            if (this.params.getParams() != null) {
                this.layoutId = this.params.getParams().getInt("layout_id", R.layout.ad_native_banner);
            }
            this.nativeAd = new NativeAd(Integer.parseInt(this.params.getId()), activity.getApplicationContext());
            // With automatic fetching off, the icon is fetched only when the view is built,
            // through loadImageToView.
            this.nativeAd.setAutoLoadImages(false);
            this.nativeAd.setAutoLoadVideo(false);
            this.nativeAd.setListener(new VkNativeBannerListener(this, activity, adListener));
            this.nativeAd.load();
        } catch (Throwable e) {
            AdLogger.getInstance().logThrowable(activity, e);
            // Any throwable, such as a non-numeric id from parseInt, is logged and reported to the
            // caller as a load failure.
            adListener.onAdLoadFailed(activity, new AdError("VKNativeBanner:load exception, please check log"));
        }
    }

    /**
     * Called from the listener's load callback. It returns null when no ad is held or when a step
     * throws, and the listener turns a null into a load failure.
     */
    synchronized View createBannerView(Context context) {
        View view;
        if (this.nativeAd == null) {
            view = null;
        } else {
            view = null;
            try {
                View childView = LayoutInflater.from(context).inflate(this.layoutId, (ViewGroup) null);
                TextView titleTextView = (TextView) childView.findViewById(R.id.ad_title_textview);
                TextView describeTextView = (TextView) childView.findViewById(R.id.ad_describe_textview);
                TextView actionTextView = (TextView) childView.findViewById(R.id.ad_action_textview);
                ImageView iconImageView = (ImageView) childView.findViewById(R.id.ad_icon_imageview);
                NativePromoBanner banner = this.nativeAd.getBanner();
                titleTextView.setText(banner.getTitle());
                describeTextView.setText(banner.getDescription());
                actionTextView.setText(banner.getCtaText());
                // The icon is optional; without one, the image view keeps what the layout gives
                // it.
                if (banner.getIcon() != null) {
                    NativeAd.loadImageToView(banner.getIcon(), iconImageView);
                }
                // The inner content view is registered with the ad, not the root wrapper inflated
                // next.
                this.nativeAd.registerView(childView);
                view = LayoutInflater.from(context).inflate(R.layout.ad_native_banner_root, (ViewGroup) null);
                ((LinearLayout) view.findViewById(R.id.ad_native_banner_root_linearLayout)).addView(childView);
            } catch (Throwable e) {
                AdLogger.getInstance().logThrowable(context, e);
            }
        }
        return view;
    }

    /**
     * Nothing to pause or resume for this ad type.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (this.nativeAd != null) {
                // Detaching the listener stops later load callbacks from building views, and
                // clearing the reference makes createBannerView return null.
                this.nativeAd.setListener(null);
                this.nativeAd = null;
            }
        } catch (Throwable e) {
            AdLogger.getInstance().logThrowable(activity, e);
        }
    }
}
