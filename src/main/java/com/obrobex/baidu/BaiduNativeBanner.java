/*
 * Loads a native banner through the SDK's DuNativeAd and reports it to a mediation listener,
 * wrapped in a root layout. load() checks the arguments and configuration, initialises the SDK
 * through DuAdNetworkInitializer and starts the request. BaiduNativeBannerListener then calls
 * bindAd(), which fills the content layout from nativeAd, places it inside the root's LinearLayout
 * and reports the root. It reports either at once or through BaiduBannerImageCallback after the
 * icon fetch. destroy() clears iconView and nativeAd under the shared lock, so late callbacks do
 * nothing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.DuNativeAd;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.ads.mediation.NativeBannerMediation;
import com.obrobex.baseadlib.utils.AdLogger;
import com.obrobex.baseadlib.utils.ImageLoader;

/**
 * 百度原生的banner广告
 */
public class BaiduNativeBanner extends NativeBannerMediation {

    /**
     * This is the content layout, and load() overrides it from "layout_id" before the other
     * configuration checks.
     */
    int layoutId = R.layout.ad_native_banner;
    DuNativeAd nativeAd;
    BaseAdListener listener;
    AdConfig config;
    ImageView iconView;


    /**
    *加载广告 -- 加载错误要通过Listener返回加载错误的信息
    */
    @Override
    public void load(Activity activity,AdRequest adRequest, BaseAdListener listener) {
        AdLogger.getInstance().log(activity,"BaiduNativeBanner:load");
        // Only a null listener throws; any other bad input is reported as a load failure.
        if(activity ==null || adRequest ==null ||adRequest.getConfig() ==null || listener ==null){
            if(listener ==null){
                throw new IllegalArgumentException("BaiduNativeBanner:Please check MediationListener is right.");
            }
            listener.onAdLoadFailed(activity,new AdError("BaiduNativeBanner:Please check params is right."));
            return;
        }

        this.listener = listener;
        this.config = adRequest.getConfig();

        layoutId = config.getParams().getInt("layout_id", R.layout.ad_native_banner);

        Resources resources = activity.getResources();
        String baidu_app_license = resources.getString(R.string.ad_baidu_app_license);
        // This check and the two below are outside the try, so they throw to the caller instead of
        // reporting a failure.
        if(baidu_app_license.equals("")){
            throw  new IllegalArgumentException("BaiduNativeBanner:Please set ad_baidu_app_license in strings.");
        }
        String baidu_authorities = resources.getString(R.string.ad_baidu_authorities);
        if(baidu_authorities.equals("")){
            throw  new IllegalArgumentException("BaiduNativeBanner:Please set ad_baidu_authorities in strings.");
        }
        // "ids" holds the placement ids the SDK is initialised with, and only the first successful
        // initialisation in the process uses them.
        if(!config.getParams().containsKey("ids")){
            throw  new IllegalArgumentException("BaiduNativeBanner:Please set ALL_ID ArrayList.");
        }
        try {
            DuAdNetworkInitializer.init(activity,config.getParams().getIntegerArrayList("ids"));
            // The config id must parse as an int; a non-numeric id throws NumberFormatException,
            // which the catch turns into a load failure.
            nativeAd = new DuNativeAd(activity.getApplicationContext(),Integer.parseInt(config.getId()));
            // The listener is set before load() so the SDK's result has somewhere to go.
            nativeAd.setMobulaAdListener(new BaiduNativeBannerListener(this,activity,listener));
            nativeAd.load();

        } catch (Throwable t) {
            AdLogger.getInstance().logThrowable(activity,t);
            listener.onAdLoadFailed(activity,new AdError("BaiduNativeBanner:load exception, please check log"));
        }


    }

    /**
     * This reads all content from nativeAd, not from an argument. A null nativeAd means destroy()
     * already ran, so the late result is dropped.
     */
    final synchronized void bindAd(Activity activity) {

        if(nativeAd==null){
            return;
        }

        try {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View adView = layoutInflater.inflate(layoutId,null);   // content view
            // The listener receives this root, and the content view is added into its
            // LinearLayout.
            View root = LayoutInflater.from(activity).inflate(R.layout.ad_native_banner_root,null);  // parent view

            TextView titleTextView = (TextView) adView.findViewById(R.id.ad_title_textview);
            TextView describeTextView = (TextView) adView.findViewById(R.id.ad_describe_textview);
            TextView actionTextView = (TextView) adView.findViewById(R.id.ad_action_textview);

            iconView = (ImageView) adView.findViewById(R.id.ad_icon_imageview);

            titleTextView.setText(nativeAd.getTitle());
            describeTextView.setText(nativeAd.getShortDesc());
            actionTextView.setText(nativeAd.getCallToAction());

            // Without an icon URL, the view is registered and reported here; otherwise
            // BaiduBannerImageCallback does both once the icon loads or fails.
            if(TextUtils.isEmpty(nativeAd.getIconUrl())){
                if(iconView!=null){
                    iconView.setVisibility(View.GONE);
                }

                nativeAd.registerViewForInteraction(adView);
                LinearLayout rootView = (LinearLayout) root.findViewById(R.id.ad_native_banner_root_linearLayout);
                rootView.addView(adView);
                if(listener!=null){
                    listener.onAdLoaded(activity,root);
                }
            }else{
                ImageLoader.loadImage(activity,nativeAd.getIconUrl(),new BaiduBannerImageCallback(this,adView, activity,root),true);
                // On this path the content also goes into the root at once, but registration and
                // reporting wait for the image callback.
                LinearLayout rootView = (LinearLayout) root.findViewById(R.id.ad_native_banner_root_linearLayout);
                rootView.addView(adView);

            }

        } catch (Throwable t) {
            AdLogger.getInstance().logThrowable(activity,t);
            if(listener!=null){
                listener.onAdLoadFailed(activity,new AdError("BaiduNativeBanner:bind exception, please check log"));
            }
        }

    }

    /**
     * No-op: nothing here is paused or resumed.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Holds the same lock as the image callback. Nulling iconView and nativeAd makes a late
     * callback skip its work.
     */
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
                    this.iconView.setImageBitmap(null);
                    // The field is nulled before the bitmap is recycled. Both steps run under
                    // lock, so the image callback cannot see the view in between.
                    this.iconView = null;
                    if(iconBitmap!=null){
                        if (!iconBitmap.isRecycled()) {
                            iconBitmap.recycle();
                        }
                    }
                }

                if(this.nativeAd!=null){
                    // The SDK listener is detached first, so a result arriving during teardown can
                    // no longer reach bindAd().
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
