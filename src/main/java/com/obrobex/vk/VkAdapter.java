/*
 * A native card adapter that wraps a com.my.target NativeAd. load checks its arguments, reads the
 * slot id and an optional layout resource from the request's config, and starts the ad with
 * automatic image and video loading switched off. When the ad arrives, createCardView inflates the
 * layout, fills in the text and images, and registers the view, which is then reported through
 * onAdLoaded. createCardView and destroy are both synchronized on this adapter, and destroy nulls
 * nativeAd, so a card built after destroy comes back null and is reported as a failure.
 */
package com.obrobex.vk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.NativeCardMediation;
import com.obrobex.baseadlib.utils.AdLogger;

/**
 * Loads one VK native ad and builds a card from it, inflated from layoutId (ad_native_card unless
 * the "layout_id" param gives another).
 */
public class VkAdapter extends NativeCardMediation {
    NativeAd nativeAd;
    int layoutId = R.layout.ad_native_card;

    @Override
    public void load(final Activity activity, AdRequest adRequest, final BaseAdListener adListener) {
        AdLogger.getInstance().log(activity, "VKNativeCard:load");
        // When the listener itself is null there is no way to report a failure, so that case
        // throws. Every other missing argument is reported synchronously through onAdLoadFailed
        // before any ad is created.
        if (activity == null || adRequest == null || adRequest.getConfig() == null || adListener == null) {
            if (adListener == null) {
                throw new IllegalArgumentException("VKNativeCard:Please check MediationListener is right.");
            }
            adListener.onAdLoadFailed(activity, new AdError("VKNativeCard:Please check params is right."));
            return;
        }
        try {
            AdConfig params = adRequest.getConfig();
            this.layoutId = params.getParams().getInt("layout_id", R.layout.ad_native_card);
            // The config id has to be a decimal integer; otherwise parseInt throws and the catch
            // below reports a load failure. The ad gets the application context, not the activity.
            this.nativeAd = new NativeAd(Integer.parseInt(params.getId()), activity.getApplicationContext());
            // With automatic loading off, only the icon and cover get fetched, and only by the
            // loadImageToView calls in createCardView.
            this.nativeAd.setAutoLoadImages(false);
            this.nativeAd.setAutoLoadVideo(false);
            this.nativeAd.setListener(new NativeAd.NativeAdListener() {
                public void onLoad(NativeAd ad) {
                    // If destroy has already cleared nativeAd, createCardView returns null and the
                    // listener hears "no view" instead of a load.
                    View cardView = createCardView(activity);
                    if (cardView != null) {
                        adListener.onAdLoaded(activity, cardView);
                    } else {
                        adListener.onAdLoadFailed(activity, new AdError("VKNativeCard:no view"));
                    }
                }

                public void onNoAd(String reason, NativeAd ad) {
                    AdLogger.getInstance().log(activity, "VKNativeCard:onError " + reason);
                    adListener.onAdLoadFailed(activity, new AdError("VKNativeCard:onError " + reason));
                }

                public void onShow(NativeAd ad) {
                }

                public void onClick(NativeAd ad) {
                    // Clicks on the view registered in createCardView arrive here and are passed
                    // straight on.
                    adListener.onAdClicked(activity);
                }

                public void onVideoComplete(NativeAd ad) {
                }

                public void onVideoPause(NativeAd ad) {
                }

                public void onVideoPlay(NativeAd ad) {
                }
            });
            this.nativeAd.load();
        } catch (Throwable e) {
            AdLogger.getInstance().logThrowable(activity, e);
            adListener.onAdLoadFailed(activity, new AdError("VKNativeCard:load exception, please check log"));
        }
    }

    /** Null once destroyed or when the layout lacks one of the ad_ views. */
    synchronized View createCardView(Context context) {
        if (this.nativeAd == null) {
            return null;
        }
        try {
            // Inflated with no parent, so the view that goes to onAdLoaded is not yet attached
            // anywhere. If the layout lacks one of the ad_ text views, the cast or the setText
            // call throws and the method returns null.
            View cardView = LayoutInflater.from(context).inflate(this.layoutId, (ViewGroup) null);
            NativePromoBanner banner = this.nativeAd.getBanner();
            ((TextView) cardView.findViewById(R.id.ad_title_textview)).setText(banner.getTitle());
            ((TextView) cardView.findViewById(R.id.ad_describe_textview)).setText(banner.getDescription());
            ((TextView) cardView.findViewById(R.id.ad_action_textview)).setText(banner.getCtaText());
            ImageView iconView = (ImageView) cardView.findViewById(R.id.ad_icon_imageview);
            ImageView coverView = (ImageView) cardView.findViewById(R.id.ad_cover_imageview);
            // An icon or cover is loaded only when the banner supplies one; otherwise the image
            // view keeps what the layout gives it.
            if (banner.getIcon() != null) {
                NativeAd.loadImageToView(banner.getIcon(), iconView);
            }
            if (banner.getImage() != null) {
                NativeAd.loadImageToView(banner.getImage(), coverView);
            }
            // The card is registered with the ad only after it has been filled, and that
            // registration is what connects it to onClick above.
            this.nativeAd.registerView(cardView);
            return cardView;
        } catch (Throwable e) {
            AdLogger.getInstance().logThrowable(context, e);
            return null;
        }
    }

    @Override
    public synchronized void destroy(Activity activity) {
        if (this.nativeAd != null) {
            this.nativeAd.setListener(null);
            this.nativeAd = null;
        }
    }
}
