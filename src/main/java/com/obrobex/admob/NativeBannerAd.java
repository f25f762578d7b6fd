/*
 * Builds an AdMob native banner for the mediation layer. load checks its inputs, picks the layout,
 * and starts one AdLoader that accepts both app-install and content ads, with three listener
 * objects that are each given this object. The createAdView overloads turn either ad kind into a
 * filled card through one shared bind step, and bind then wraps that card in a root layout. bind
 * and destroy both lock this object and use the two ad fields, so once destroy has cleared both
 * fields no further banner is built.
 */
package com.obrobex.admob;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mellelia.ahlandcall.R;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.NativeBannerMediation;
import com.obrobex.baseadlib.utils.AdLogger;

/**
 * AdMob native banner: an app-install or content ad built into ad_native_banner (or the
 * "layout_id" param's layout), wrapped in ad_native_banner_root.
 */
public class NativeBannerAd extends NativeBannerMediation {
    /**
     * Fields for the two ad kinds. bind returns null while both are null, and destroy releases and
     * clears each one.
     */
    NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;
    /**
     * Layout inflated for the banner. load replaces it with the request's "layout_id" param, and
     * falls back to ad_native_banner when that param is absent.
     */
    int layout = R.layout.ad_native_banner;

    @Override
    public void load(Activity activity, AdRequest adRequest, BaseAdListener listener) {
        AdLogger.getInstance().log(activity, "AdmobNativeBanner:load");
        // A null listener cannot be told of the failure, so it throws. Any other missing input is
        // reported as a failure, and nothing is requested.
        if (activity == null || adRequest == null || adRequest.getConfig() == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("AdmobNativeBanner:Please check MediationListener is right.");
            }
            listener.onAdLoadFailed(activity, new AdError("AdmobNativeBanner:Please check params is right."));
            return;
        }
        AdConfig config = adRequest.getConfig();
        layout = config.getParams().getInt("layout_id", R.layout.ad_native_banner);
        AdmobHelper.initialize(activity);
        // One request serves both native formats. The matching format listener gets the returned
        // ad, and the general AdListener hears failures and other ad events.
        new AdLoader.Builder(activity, config.getId())
                .forAppInstallAd(new NativeAppInstallListener(this, activity, listener))
                .forContentAd(new NativeContentListener(this, activity, listener))
                .withAdListener(new NativeBannerListener(this, activity, listener))
                .build()
                .loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Locked like destroy, so a banner is never bound while the ads are being released. A content
     * ad supplies its logo in place of an icon.
     */
    synchronized View createAdView(Activity activity, int layoutId, NativeAppInstallAd ad) {
        return bind(activity, layoutId, ad.getHeadline(), ad.getBody(), ad.getCallToAction(), ad.getIcon());
    }

    synchronized View createAdView(Activity activity, int layoutId, NativeContentAd ad) {
        return bind(activity, layoutId, ad.getHeadline(), ad.getBody(), ad.getCallToAction(), ad.getLogo());
    }

    /** Null once destroyed or when the layout lacks one of the ad_ views. */
    private View bind(Activity activity, int layoutId, CharSequence title, CharSequence body,
                      CharSequence action, NativeAd.Image icon) {
        if (appInstallAd == null && contentAd == null) {
            return null;
        }
        try {
            // The layout is inflated with no parent. A missing text view makes the cast or setText
            // throw, and the catch turns that into null.
            View adView = LayoutInflater.from(activity).inflate(layoutId, null);
            ((TextView) adView.findViewById(R.id.ad_title_textview)).setText(title);
            ((TextView) adView.findViewById(R.id.ad_describe_textview)).setText(body);
            ((TextView) adView.findViewById(R.id.ad_action_textview)).setText(action);
            ImageView iconView = (ImageView) adView.findViewById(R.id.ad_icon_imageview);
            // An ad with no image, or with an image that has no drawable, hides the icon slot.
            if (icon != null && icon.getDrawable() != null) {
                iconView.setImageDrawable(icon.getDrawable());
            } else {
                iconView.setVisibility(View.GONE);
            }
            // The filled card is added to the root's LinearLayout, and the root is returned, so
            // callers receive the wrapper and not the card itself.
            View root = LayoutInflater.from(activity).inflate(R.layout.ad_native_banner_root, null);
            ((LinearLayout) root.findViewById(R.id.ad_native_banner_root_linearLayout)).addView(adView);
            return root;
        } catch (Throwable t) {
            AdLogger.getInstance().logThrowable(activity, t);
            return null;
        }
    }

    @Override
    public synchronized void destroy(Activity activity) {
        // Each ad is released and cleared under the same lock as bind. Calling destroy twice, or
        // before any ad arrived, is harmless.
        if (appInstallAd != null) {
            appInstallAd.destroy();
            appInstallAd = null;
        }
        if (contentAd != null) {
            contentAd.destroy();
            contentAd = null;
        }
    }
}
