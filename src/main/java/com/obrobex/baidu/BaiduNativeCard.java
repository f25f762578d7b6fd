/*
 * Loads a native card through the SDK's DuNativeAd and reports an inflated card view to a
 * mediation listener. load() checks arguments and configuration, initialises the SDK once and
 * starts the request, with a BaiduNativeCardListener set on the ad. bindAd() fills the title,
 * description and action text from nativeAd. It then either reports the card at once or hands icon
 * and image loading to BaiduCardIconLoadCallback and BaiduCardCoverLoadCallback. destroy() clears
 * both image views and nativeAd under lock and recycles their bitmaps.
 */
package com.obrobex.baidu;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.DuNativeAd;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.NativeCardMediation;
import com.obrobex.baseadlib.utils.AdLogger;
import com.obrobex.baseadlib.utils.ImageLoader;

/**
 * 百度 NativeCard 广告
 */
public class BaiduNativeCard extends NativeCardMediation {


    /**
     * This is the default layout, and load() replaces it with "layout_id". The layout must hold
     * the title, description and action text views, because bindAd() uses them without null
     * checks.
     */
    int layoutId = R.layout.ad_native_card;

    BaseAdListener listener;
    DuNativeAd nativeAd;

    AdConfig config;
    ImageView iconView;
    ImageView coverView;

    @Override
    public void load(Activity activity, AdRequest adRequest, BaseAdListener listener) {
        AdLogger.getInstance().log(activity,"BaiduNativeCard:load");
        // Only a null listener throws; any other bad argument is reported through onAdLoadFailed.
        if (activity == null || adRequest == null ||adRequest.getConfig() == null || listener == null) {
            if(listener == null){
                throw new IllegalArgumentException("BaiduNativeCard:Please check MediationListener is right.");
            }
            listener.onAdLoadFailed(activity,new AdError("BaiduNativeCard:Please check params is right."));
            return;
        }
        this.listener = listener;
        this.config = adRequest.getConfig();
        // The layout is read before the string and "ids" checks below, which throw to the caller
        // because they are outside the try.
        layoutId = config.getParams().getInt("layout_id",R.layout.ad_native_card);
        Resources resources = activity.getResources();
        String baidu_app_license = resources.getString(R.string.ad_baidu_app_license);
        if(baidu_app_license.equals("")){
            throw  new IllegalArgumentException("BaiduNativeCard:Please set ad_baidu_app_license in strings.");
        }
        String baidu_authorities = resources.getString(R.string.ad_baidu_authorities);
        if(baidu_authorities.equals("")){
            throw  new IllegalArgumentException("BaiduNativeCard:Please set ad_baidu_authorities in strings.");
        }
        if(!config.getParams().containsKey("ids")){
            throw  new IllegalArgumentException("BaiduNativeCard:Please set ALL_ID ArrayList.");
        }
        try {
            // Only the first successful initialisation in the process uses the "ids" list, and
            // later cards reuse that setup.
            DuAdNetworkInitializer.init(activity,config.getParams().getIntegerArrayList("ids"));
            // The SDK ad gets the application context, not the activity. The id must parse as an
            // int, or the catch reports a load failure.
            nativeAd = new DuNativeAd(activity.getApplicationContext(),Integer.parseInt(config.getId()));
            nativeAd.setMobulaAdListener(new BaiduNativeCardListener(this,activity,listener));
            nativeAd.load();

        } catch (Throwable t) {
            AdLogger.getInstance().logThrowable(activity,t);
            listener.onAdLoadFailed(activity,new AdError("BaiduNativeCard:load exception, please check log"));
        }

    }

    /**
     * This is synchronised on this object, like destroy(). A null nativeAd means destroy() already
     * ran, so the card is not built.
     */
    final synchronized void bindAd(Activity activity) {

        if(nativeAd==null){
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

            titleTextView.setText(nativeAd.getTitle());
            describeTextView.setText(nativeAd.getShortDesc());
            actionTextView.setText(nativeAd.getCallToAction());

            // With neither an icon URL nor an image URL, the icon is hidden and the card is
            // reported loaded here.
            if(TextUtils.isEmpty(nativeAd.getIconUrl()) && TextUtils.isEmpty(nativeAd.getImageUrl())){
                if(iconView!=null){
                    iconView.setVisibility(View.GONE);
                }
                if(listener!=null){
                    listener.onAdLoaded(activity,adView);
                }
            }else{
                ImageLoader.loadImage(activity,nativeAd.getIconUrl(),new BaiduCardIconLoadCallback(this, activity, adView), true);
                // The second URL fills the cover view; on this path the two callbacks decide
                // whether and when the card is reported.
                ImageLoader.loadImage(activity,nativeAd.getImageUrl(),new BaiduCardCoverLoadCallback(this, activity, adView), false);
            }
            // The view is registered on both paths, whether or not images have arrived.
            nativeAd.registerViewForInteraction(adView);

        } catch (Throwable t) {
            AdLogger.getInstance().logThrowable(activity,t);
            if(listener!=null){
                listener.onAdLoadFailed(activity,new AdError("BaiduNativeCard:bind exception, please check log"));
            }
        }

    }


    @Override
    public synchronized void destroy(Activity activity) {

        try {
            synchronized(lock){

                if(this.iconView!=null){
                    Bitmap iconBitmap = null;
                    BitmapDrawable iconDrawable = (BitmapDrawable) this.iconView.getDrawable();
                    if(iconDrawable!=null){
                        iconBitmap = iconDrawable.getBitmap();
                    }
                    // The view is cleared before recycling, so it never draws a recycled bitmap.
                    this.iconView.setImageBitmap(null);
                    if(iconBitmap!=null){
                        if (!iconBitmap.isRecycled()) {
                            iconBitmap.recycle();
                        }
                    }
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

                if(this.nativeAd!=null){
                    // Detaching the SDK listener stops any further result from reaching bindAd().
                    this.nativeAd.setMobulaAdListener(null);
                    this.nativeAd.destory();
                    this.nativeAd = null;
                }
            }
        }catch (Throwable t){
            // Cleanup errors are only logged.
            AdLogger.getInstance().logThrowable(activity,t);
        }
    }
}
