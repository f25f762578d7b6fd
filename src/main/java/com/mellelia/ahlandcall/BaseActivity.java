/*
 * Base class for the app's screens. It applies the stored language on create, keeps the shared
 * AdConfig and runs at most one banner per activity inside the layout's ad_container. loadBanner
 * runs from onResume, before the superclass call, and builds the BannerAd only while adBanner is
 * null. onPause and onResume forward to the banner, and onDestroy empties the container, destroys
 * the banner and clears the field.
 */
package com.mellelia.ahlandcall;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.mellelia.ahlandcall.config.AdConfig;
import com.mellelia.ahlandcall.util.AdManager;
import com.mellelia.ahlandcall.util.AppUtils;
import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.banner.BannerAd;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    protected AdConfig adConfig;
    protected LinearLayout adContainer;
    protected BannerAd adBanner;
    /**
     * Static, so it holds the locale set by the most recently created activity; SettingActivity
     * formats its dates with it.
     */
    public static Locale locale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before a subclass's setContentView, because subclasses call super.onCreate first,
        // so their layouts inflate in the chosen language.
        locale = AppUtils.setLanguage(this, AppUtils.getLanguagePage(this));
        if (adConfig == null) {
            adConfig = AdConfig.getInstance();
        }
    }

    @Override
    public void onResume() {
        loadBanner();
        super.onResume();
        if (adConfig == null) {
            adConfig = AdConfig.getInstance();
        }
        if (adBanner != null) {
            adBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adBanner != null) {
            adBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adBanner != null) {
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
            adBanner.destroy(this);
            // Cleared after destroy, so a later loadBanner builds a new banner instead of keeping
            // the destroyed one.
            adBanner = null;
        }
    }

    public void loadBanner() {
        // Looked up on every resume; a layout without ad_container yields null, and then no banner
        // is built.
        adContainer = (LinearLayout) findViewById(R.id.ad_container);
        if (adContainer != null && adBanner == null) {
            ADRequestList adRequestList = new ADRequestList(new BannerAdListener(this));
            adBanner = new BannerAd(this, AdManager.addScreenBannerAds(this, adRequestList));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }

        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {

        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {

        }

        super.onConfigurationChanged(newConfig);
    }
}
