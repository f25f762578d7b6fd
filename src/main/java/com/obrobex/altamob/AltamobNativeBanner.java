/*
 * Loads one Altamob native ad and turns it into a banner view for the mediation layer. load checks
 * its inputs, initialises the SDK and starts an ADNatived request whose AltamobNativeListener
 * calls renderAd with the first ad. renderAd inflates and fills the banner, then either reports it
 * at once or waits for the icon through AltamobBitmapCallback. nativeAd, listener and iconView are
 * shared by these paths and by destroy, which clears them so later callbacks do nothing.
 */
package com.obrobex.altamob;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobi.sdk.AD;
import com.mobi.sdk.ADNatived;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.BaseMediationAd;
import com.obrobex.baseadlib.utils.AdLogger;
import com.obrobex.baseadlib.utils.ImageLoader;

//Altamob横幅广告
public class AltamobNativeBanner extends BaseMediationAd {

    /**
     * Set by load and cleared by destroy; renderAd and AltamobBitmapCallback treat null as
     * destroyed and stop.
     */
    ADNatived nativeAd;
    /**
     * Kept so that renderAd and the bitmap callback can report through it after load returns.
     */
    BaseAdListener listener;
    AdConfig config;

    /**
     * The layout_id config parameter replaces this in load. The layout must contain the title,
     * description and action TextViews, or setText throws and renderAd reports a failure.
     */
    int layoutId = R.layout.ad_native_banner;
    /**
     * Shared with destroy and AltamobBitmapCallback, which both use it under lock. Null means not
     * rendered yet, already destroyed, or a layout without an icon view.
     */
    ImageView iconView;


    final synchronized void renderAd(final Activity activity, AD ad) {
        if (ad == null) {
            return;
        }

        if (nativeAd == null) {
            return;
        }

        try {
            View adView = LayoutInflater.from(activity).inflate(layoutId,null);
            // The listener receives this root wrapper; its LinearLayout gets adView at the end of
            // the try block.
            View adRootView = LayoutInflater.from(activity).inflate(R.layout.ad_native_banner_root,null);

            TextView titleTextView = (TextView) adView.findViewById(R.id.ad_title_textview);
            TextView bodyTextView = (TextView) adView.findViewById(R.id.ad_describe_textview);
            TextView actionTextView = (TextView) adView.findViewById(R.id.ad_action_textview);
            iconView = (ImageView) adView.findViewById(R.id.ad_icon_imageview);

            titleTextView.setText(ad.getTitle());
            bodyTextView.setText(ad.getDesc());
            actionTextView.setText(R.string.install);

            //icon
            String icon = ad.getIcon_url();
            // Without an icon URL the icon view is hidden and success is reported at once.
            // Otherwise reporting waits for AltamobBitmapCallback, which reports success even when
            // the image fails.
            if (TextUtils.isEmpty(icon)) {
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAdLoaded(activity, adRootView);
                }
            } else {

                ImageLoader.loadImage(activity, icon, new AltamobBitmapCallback(this, activity, adRootView), true);


            }

            // Interaction is registered on adView, the inner banner, not on the root that the
            // listener receives.
            nativeAd.registerViewForInteraction(ad, adView);

            ((LinearLayout) adRootView.findViewById(R.id.ad_native_banner_root_linearLayout)).addView(adView);

        } catch (Throwable e) {
            // Any throwable, such as a missing TextView in a custom layout, becomes a load failure
            // instead of escaping into the SDK callback.
            AdLogger.getInstance().logThrowable(activity, e);
            if (listener != null) {
                listener.onAdLoadFailed(activity, new AdError("AltamobNativeBanner:render exception, please check log"));
            }
        }
    }

    @Override
    public void load(Activity activity, AdRequest adRequest, BaseAdListener listener) {

        AdLogger.getInstance().log(activity, "AltamobNativeBanner:load");

        // Bad parameters go to the listener when there is one; with no listener, an exception is
        // the only signal left.
        if (activity == null || adRequest == null || adRequest.getConfig() == null || listener == null) {
            if (listener != null) {
                listener.onAdLoadFailed(activity, new AdError("AltamobNativeBanner:Please check params is right."));
            } else {
                throw new IllegalArgumentException("AltamobNativeBanner:Please check MediationListener is right.");
            }
            return;
        }

        // A blank app key resource throws even when a listener exists, rather than failing through
        // it.
        if (activity.getResources().getString(R.string.ad_altamob_app_key).equals("")) {
            throw new IllegalArgumentException("AltamobNativeBanner:Please set ad_altamob_app_key in strings.");
        }

        try {

            config = adRequest.getConfig();
            this.listener = listener;

            // With only_init set, the SDK is initialised but no ad is requested, and the caller is
            // told the load failed.
            if (config != null && config.getParams().getBoolean("only_init", false)) {
                //只初始化SDK，不展示广告
                AltamobSdkInitializer.init(activity);
                if (listener != null) {
                    listener.onAdLoadFailed(activity, new AdError("AltamobNativeBanner:only init alatmob SDK, not show, load next"));
                }


            } else {
                AltamobSdkInitializer.init(activity);
                if (config != null) {
                    layoutId = config.getParams().getInt("layout_id", R.layout.ad_native_banner);
                }
                nativeAd = new ADNatived(activity, config.getId() ,1);
                nativeAd.loadAd(new AltamobNativeListener(this, activity, listener));
            }


        } catch (Throwable e) {
            // listener is non-null here, because the parameter check above returns otherwise.
            AdLogger.getInstance().logThrowable(activity, e);
            listener.onAdLoadFailed(activity, new AdError("AltamobNativeBanner:load exception, please check log"));
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Clears the icon under lock, so a bitmap that arrives later finds nativeAd null and is
     * dropped. Clearing nativeAd also makes renderAd ignore late load results.
     */
    @Override
    public synchronized void destroy(Activity activity) {

        try {
            synchronized (lock) {
                if (iconView != null) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) iconView.getDrawable();
                    Bitmap bitmap;
                    if (bitmapDrawable != null) {
                        bitmap = bitmapDrawable.getBitmap();
                    } else {
                        bitmap = null;
                    }
                    iconView.setImageBitmap(null);
                    // The drawable is detached before recycling, so the view no longer draws a
                    // recycled bitmap; isRecycled avoids recycling twice.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    iconView = null;
                }
                if (nativeAd != null) {
                    nativeAd.destroy();
                    nativeAd = null;
                }
            }
        } catch (Throwable e) {
            // Errors during cleanup are only logged, so destroy does not throw.
            AdLogger.getInstance().logThrowable(activity, e);
        }
    }
}
