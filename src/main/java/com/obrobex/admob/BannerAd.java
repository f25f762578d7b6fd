/*
 * Builds an AdMob native card for the mediation layer. load checks its inputs, picks the layout,
 * and starts one AdLoader that accepts both app-install and content ads, with three listener
 * objects that are each given this object. The createAdView overloads turn either ad kind into a
 * view through one shared bind step, which fills the headline, body, call-to-action and icon. bind
 * and destroy both lock this object and use the two ad fields, so once destroy has cleared both
 * fields no further card view is built.
 */
package com.obrobex.admob;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.obrobex.baseadlib.ads.mediation.NativeCardMediation;
import com.obrobex.baseadlib.utils.AdLogger;

/**
 * AdMob native card: an app-install or content ad built into ad_native_card (or the "layout_id"
 * param's layout).
 */
public class BannerAd extends NativeCardMediation {
    /**
     * Fields for the two ad kinds. bind returns null while both are null, and destroy releases and
     * clears each one.
     */
    NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;
    /**
     * Layout inflated for the card. load replaces it with the request's "layout_id" param, and
     * falls back to ad_native_card when that param is absent.
     */
    int layoutId = R.layout.ad_native_card;

    @Override
    public void load(Activity activity, AdRequest adRequest, BaseAdListener listener) {
        AdLogger.getInstance().log(activity, "AdmobNativeCard:load");
        // A null listener cannot be told of the failure, so it is the one case that throws. Any
        // other missing input is reported as a load failure, and no ad is requested.
        if (activity == null || adRequest == null || adRequest.getConfig() == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException("AdmobNativeCard:Please check MediationListener is right.");
            }
            listener.onAdLoadFailed(activity, new AdError("AdmobNativeCard:Please check params is right."));
            return;
        }
        AdConfig config = adRequest.getConfig();
        layoutId = config.getParams().getInt("layout_id", R.layout.ad_native_card);
        AdmobHelper.initialize(activity);
        // One request serves both native formats. The matching format listener gets the returned
        // ad, and the general AdListener hears failures and other ad events.
        new AdLoader.Builder(activity, config.getId())
                .forAppInstallAd(new AdmobAppInstallListener(this, activity, listener))
                .forContentAd(new AdmobContentListener(this, activity, listener))
                .withAdListener(new AdmobAdListener(this, activity, listener))
                .build()
                .loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Both overloads lock this object, so binding cannot interleave with destroy. A content ad
     * supplies its logo where an app-install ad supplies its icon.
     */
    synchronized View createAdView(Activity activity, int layout, NativeAppInstallAd ad) {
        return bind(activity, layout, ad.getHeadline(), ad.getBody(), ad.getCallToAction(), ad.getIcon());
    }

    synchronized View createAdView(Activity activity, int layout, NativeContentAd ad) {
        return bind(activity, layout, ad.getHeadline(), ad.getBody(), ad.getCallToAction(), ad.getLogo());
    }

    /** Null once destroyed or when the layout lacks one of the ad_ views. */
    private View bind(Activity activity, int layout, CharSequence title, CharSequence body,
                      CharSequence action, NativeAd.Image icon) {
        if (appInstallAd == null && contentAd == null) {
            return null;
        }
        try {
            // The layout is inflated with no parent, so the caller decides where the card goes. A
            // missing text view makes the cast or setText throw, and the catch below turns that
            // into null.
            View adView = LayoutInflater.from(activity).inflate(layout, null);
            ((TextView) adView.findViewById(R.id.ad_title_textview)).setText(title);
            ((TextView) adView.findViewById(R.id.ad_describe_textview)).setText(body);
            ((TextView) adView.findViewById(R.id.ad_action_textview)).setText(action);
            ImageView iconView = (ImageView) adView.findViewById(R.id.ad_icon_imageview);
            ImageView coverView = (ImageView) adView.findViewById(R.id.ad_cover_imageview);
            // An ad with no image, or with an image that has no drawable, hides the icon slot
            // instead of leaving an empty placeholder.
            if (icon != null && icon.getDrawable() != null) {
                iconView.setImageDrawable(icon.getDrawable());
            } else {
                iconView.setVisibility(View.GONE);
            }
            // The cover view is optional in the layout and is always hidden, because only the
            // texts and the icon are bound here.
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
            return adView;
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
