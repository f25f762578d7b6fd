/*
 * Loads one native card ad through the SDK's ADNatived and turns it into an inflated card view for
 * a mediation listener. load() checks its arguments, initialises the SDK and requests an ad.
 * AltamobNativeCardListener then passes the first returned AD to bindAd(), which fills the layout
 * and either reports the card at once or leaves that to the icon and cover image callbacks. Those
 * callbacks and destroy() share the inherited lock. destroy() nulls iconView, coverView and
 * nativeAd, so work that arrives late is dropped.
 */
package com.obrobex.altamob;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobi.sdk.AD;
import com.mobi.sdk.ADNatived;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.NativeCardMediation;
import com.obrobex.baseadlib.utils.AdLogger;
import com.obrobex.baseadlib.utils.ImageLoader;

/**
 * Altamob NativeCard 广告
 */
public class AltamobNativeCard extends NativeCardMediation {


    /**
     * This is the default card layout, and load() replaces it with the "layout_id" config value.
     * The layout needs the title, description and action text views, because bindAd() uses them
     * without null checks; if one is missing, bindAd() throws and its catch reports a load
     * failure.
     */
    int layoutId = R.layout.ad_native_card;

    BaseAdListener listener;
    /**
     * load() sets this and destroy() clears it. bindAd() and the icon callback take null to mean
     * the card was destroyed.
     */
    ADNatived nativeAd;

    AdConfig adConfig;
    ImageView iconView;
    /**
     * Both image views come from the inflated layout and are null when the layout lacks them,
     * which the image callbacks check for.
     */
    ImageView coverView;

    @Override
    public void load(Activity activity, AdRequest adRequest, BaseAdListener listener) {
        AdLogger.getInstance().log(activity, "AltamobNativeCard:load");
        // A null listener cannot be told of a failure, so it is the one case that throws; any
        // other bad argument is reported through onAdLoadFailed.
        if (activity == null || adRequest == null ||adRequest.getConfig() == null || listener == null) {
            if(listener == null){
                throw new IllegalArgumentException("AltamobNativeCard:Please check MediationListener is right.");
            }
            listener.onAdLoadFailed(activity,new AdError("AltamobNativeCard:Please check params is right."));
            return;
        }
        Resources resources = activity.getResources();
        String alatmob_app_key = resources.getString(R.string.ad_altamob_app_key);

        // This check is outside the try block, so a missing key throws to the caller instead of
        // being reported as a load failure.
        if(alatmob_app_key.equals("")){
            throw  new IllegalArgumentException("AltamobNativeCard:Please set ad_altamob_app_key in strings.");
        }


        try {


            this.adConfig = adRequest.getConfig();
            this.listener = listener;
            // On this path no ADNatived is created, so nativeAd keeps whatever value it had.
            if(adConfig!=null && adConfig.getParams().getBoolean("only_init",false)){   // 如果只是初始化SDK，则看有没有广告源能请求
                AltamobSdkInitializer.init(activity);
                if(listener!=null){
                    listener.onAdLoadFailed(activity,new AdError("AltamobNativeCard:only init alatmob SDK, not show, load next"));
                }

            }else{
                AltamobSdkInitializer.init(activity);
                if(adConfig!=null){
                    layoutId = adConfig.getParams().getInt("layout_id",R.layout.ad_native_card);
                }
                nativeAd = new ADNatived(activity,adConfig.getId(),1);
                // The SDK listener gets this card and the caller's listener, and its onLoaded
                // calls back into bindAd().
                nativeAd.loadAd(new AltamobNativeCardListener(this,activity,listener));
            }



        } catch (Throwable t) {
            AdLogger.getInstance().logThrowable(activity,t);
            // Any throwable from SDK setup or the request is logged and turned into a load failure
            // instead of escaping.
            listener.onAdLoadFailed(activity,new AdError("AltamobNativeCard:load exception, please check log"));
        }

    }

    /**
     * This runs on this object's monitor, while the image callbacks use lock. Returning on a null
     * nativeAd drops an ad whose result arrives after destroy().
     */
    final synchronized void bindAd(Activity activity, AD ad) {
        if(ad==null ||nativeAd==null){
            return;
        }

        try {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View adView = layoutInflater.inflate(layoutId,null);
            TextView titleTextView = (TextView) adView.findViewById(R.id.ad_title_textview);
            TextView describeTextView = (TextView) adView.findViewById(R.id.ad_describe_textview);
            TextView actionTextView = (TextView) adView.findViewById(R.id.ad_action_textview);

            iconView = (ImageView) adView.findViewById(R.id.ad_icon_imageview);
            coverView = (ImageView) adView.findViewById(R.id.ad_cover_imageview);

            titleTextView.setText(ad.getTitle());
            describeTextView.setText(ad.getDesc());
            actionTextView.setText(R.string.install);

            // With neither URL, no image callback is started, so the icon is hidden and the card
            // is reported loaded here; the cover view is left as the layout has it.
            if(TextUtils.isEmpty(ad.getIcon_url()) && TextUtils.isEmpty(ad.getCover_url())){
                if(iconView!=null){
                    iconView.setVisibility(View.GONE);
                }
                if(listener!=null){
                    listener.onAdLoaded(activity,adView);
                }
            }else{
                // Otherwise the image callbacks report the card, whether its image arrives or
                // not: the cover callback when the ad has a cover URL, else the icon callback.
                ImageLoader.loadImage(activity,ad.getIcon_url(),new AltamobIconLoadCallback(this,ad, activity, adView), true);
                ImageLoader.loadImage(activity,ad.getCover_url(),new AltamobCoverLoadCallback(this,ad,activity,adView), false);
            }
            // The view is registered on both paths, whether or not the images have arrived.
            nativeAd.registerViewForInteraction(ad,adView);

        } catch (Throwable t) {
            AdLogger.getInstance().logThrowable(activity,t);
            // Layout or SDK errors during binding reach the listener as load failures.
            if(listener!=null){
                listener.onAdLoadFailed(activity,new AdError("AltamobNativeCard:bind exception, please check log"));
            }
        }
    }


    /**
     * This holds this object's monitor, which keeps it apart from bindAd(), and lock, which keeps
     * it apart from the image callbacks.
     */
    @Override
    public synchronized void destroy(Activity activity) {

        try{
            synchronized(lock){

                if(this.iconView!=null){
                    Bitmap iconBitmap = null;
                    BitmapDrawable iconDrawable = (BitmapDrawable) this.iconView.getDrawable();
                    if(iconDrawable!=null){
                        iconBitmap = iconDrawable.getBitmap();
                    }
                    // The view is cleared before its bitmap is recycled, so it never draws a
                    // recycled bitmap.
                    this.iconView.setImageBitmap(null);
                    if(iconBitmap!=null){
                        if (!iconBitmap.isRecycled()) {
                            iconBitmap.recycle();
                        }
                    }
                    // A null view field, and nativeAd below, tell late image callbacks that the
                    // card is gone.
                    this.iconView = null;
                }

                if(this.coverView!=null){
                    Bitmap coverBitmap = null;
                    BitmapDrawable coverDrawable = (BitmapDrawable)this.coverView.getDrawable();
                    if(coverDrawable!=null){
                        coverBitmap = coverDrawable.getBitmap();
                    }
                    this.coverView.setImageBitmap(null);
                    if(coverBitmap!=null){
                        if (!coverBitmap.isRecycled()) {
                            coverBitmap.recycle();
                        }
                    }
                    this.coverView = null;
                }

                // The SDK object is released last, and the null it leaves makes bindAd() and the
                // icon callback skip their work.
                if(this.nativeAd!=null){
                    this.nativeAd.destroy();
                    this.nativeAd = null;
                }
            }
        }catch (Throwable t){
            // Cleanup errors are only logged.
            AdLogger.getInstance().logThrowable(activity,t);
        }
    }
}
