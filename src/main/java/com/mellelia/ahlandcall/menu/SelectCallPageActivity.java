/*
 * Presents call-screen designs in two tabs, each a ScreenPickerFragment fed a Ui list whose
 * entries depend on screen width, height and density. onCreate builds both lists, labels the tabs
 * with their counts and picks the starting tab from the device maker and a first-visit flag in
 * AppConfig. onResume then clears that flag, saves it and schedules a switch task one second
 * later. One Handler runs the start, stop and restart tasks posted on resume, pause and menu
 * creation. The toolbar's extra item shows a looping animated icon and opens a Mobvista wall.
 */
package com.mellelia.ahlandcall.menu;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.AdActivity;
import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.adapter.TabPagerAdapter;
import com.mellelia.ahlandcall.fragment.ScreenPickerFragment;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Ui;
import com.mellelia.ahlandcall.util.AdManager;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.view.ViewPagerFixed;
import com.obrobex.mobvista.MobvistaUtils;

import java.util.ArrayList;

public class SelectCallPageActivity extends BaseActivity {

    /**
     * Id of the toolbar item added in onCreateOptionsMenu. It must differ from android.R.id.home,
     * which onOptionsItemSelected also checks.
     */
    private final int settingsMenuId = 1;
    /**
     * Shared by onResume, onPause and onCreateOptionsMenu, so tasks posted without delay run in
     * the order they were posted.
     */
    private Handler handler = new SelectCallPageHandler(this);
    boolean isSamsung;
    /**
     * Assigned only in onCreateOptionsMenu, so it is null until the options menu has been created.
     */
    AnimationDrawable iconAnimation;
    ViewPagerFixed viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonetheme);
        Analytics.sendScreenView(this, "选择来电界面");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.selectMainView));
        toolbar.setTitleTextColor(getResources().getColor(R.color.Theme_Text));
        setSupportActionBar(toolbar);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPagerFixed) findViewById(R.id.viewpager);

        // Concatenating an empty string turns a null MANUFACTURER into "null", so trim is never
        // called on null.
        String devicemodel = Build.MANUFACTURER + "";
        if (devicemodel.trim().equalsIgnoreCase("samsung")) {
            isSamsung = true;
        } else {
            isSamsung = false;
        }

        ArrayList<Ui> androidItems = buildAndroidItems();

        ScreenPickerFragment androidFragment
                = ScreenPickerFragment.newInstance(0, androidItems);

        ArrayList<Ui> samsungItems = buildSamsungItems();

        ScreenPickerFragment samsungFragment
                = ScreenPickerFragment.newInstance(1, samsungItems);

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(androidFragment);
        fragments.add(samsungFragment);

        ArrayList<String> tabTitles = new ArrayList<String>();
        // the first Android entry is a placeholder and is not counted
        tabTitles.add("Android (" + (androidItems.size() - 1) + ")");
        tabTitles.add("Samsung (" + samsungItems.size() + ")");
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        // A limit equal to the tab count (2) keeps both fragments alive while the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);

        // Samsung devices open tab 0 on the first visit and tab 1 later; other makers open tab 1
        // first and tab 0 later. onCreate reads the flag before onResume clears it, so a first
        // visit sees true here.
        if (isSamsung) {
            if (AppConfig.getInstance(this).isFirstIntoUiPage()) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(1);
            }
        } else {
            if (AppConfig.getInstance(this).isFirstIntoUiPage()) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobvistaUtils.preload();
        // The cleared flag is saved at once, so later resumes skip this block and the delayed
        // switch task is not scheduled again.
        if (AppConfig.getInstance(this).isFirstIntoUiPage()) {
            AppConfig.getInstance(this).setFirstIntoUiPage(false);
            AppConfig.getInstance(this).saveToPrefs(this);

            handler.postDelayed(new SelectCallPageSwitchTask(this), 1000);
        }

        // The start task is posted on every resume and pairs with the stop task posted in onPause.
        handler.post(new SelectCallPageStartTask(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.post(new SelectCallPageStopTask(this));
    }

    @Override
    public void onDestroy() {
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    /**
     * Index 0 is a placeholder with -1000 in both fields, and the tab title leaves it out. Screen
     * size decides the rest: 720x1280 adds 27, 29, 26, 30, 31, six fixed entries, 13, 15, 4, 25,
     * 3, 9 and 2, which is 18 after the placeholder, so the title is Android (18).
     */
    private ArrayList<Ui> buildAndroidItems() {
        ArrayList<Ui> themeItems = new ArrayList<Ui>();
        themeItems.add(new Ui(-1000, -1000));

        themeItems.add(new Ui(27, R.drawable.phone_officialcall));

        // Either branch adds 26 exactly once: above 480 it comes after 29 in the next block,
        // otherwise it is added here.
        if (AppUtils.getScreenHeight(this) > 480) {
            themeItems.add(new Ui(29, R.drawable.screentype29));
        } else {
            themeItems.add(new Ui(26, R.drawable.themetype26));
        }

        if (AppUtils.getScreenHeight(this) > 480) {
            themeItems.add(new Ui(26, R.drawable.themetype26));
        }

        if (AppUtils.getScreenHeight(this) > 800) {
            themeItems.add(new Ui(30, R.drawable.phone_officialcall2));
        }

        if (AppUtils.getScreenHeight(this) > 480) {
            themeItems.add(new Ui(31, R.drawable.screentype31));
        }

        themeItems.add(new Ui(22, R.drawable.phone_drex));
        themeItems.add(new Ui(16, R.drawable.themetype16));
        themeItems.add(new Ui(20, R.drawable.screentype20));
        themeItems.add(new Ui(10, R.drawable.themetype10));
        themeItems.add(new Ui(11, R.drawable.phone_computer));
        themeItems.add(new Ui(17, R.drawable.phone_nwf));

        // Only these five exact width/height pairs add 13 and 15; any other resolution, even a
        // close one, skips them.
        if ((AppUtils.getScreenWidth(this) == 540 && AppUtils.getScreenHeight(this) == 960)
                || (AppUtils.getScreenWidth(this) == 720 && AppUtils.getScreenHeight(this) == 1280)
                || (AppUtils.getScreenWidth(this) == 720 && AppUtils.getScreenHeight(this) == 1184)
                || (AppUtils.getScreenWidth(this) == 1080 && AppUtils.getScreenHeight(this) == 1920)
                || (AppUtils.getScreenWidth(this) == 1080 && AppUtils.getScreenHeight(this) == 1776)) {
            themeItems.add(new Ui(13, R.drawable.screentype13));
            themeItems.add(new Ui(15, R.drawable.screentype15));
        }

        themeItems.add(new Ui(4, R.drawable.themetype4));

        // Uses >= 800, unlike the strict > 800 above, so a screen exactly 800 high gets 25 but not
        // 30.
        if (AppUtils.getScreenHeight(this) >= 800) {
            themeItems.add(new Ui(25, R.drawable.screentype25));
        }

        themeItems.add(new Ui(3, R.drawable.themetype3));
        themeItems.add(new Ui(9, R.drawable.themetype9));
        themeItems.add(new Ui(2, R.drawable.themetype2));

        return themeItems;
    }

    /**
     * Has no placeholder, so its full size is the tab count. A 720x1280 screen at density 2.0
     * gives 13 entries; a screen 480 high gives 8.
     */
    private ArrayList<Ui> buildSamsungItems() {
        ArrayList<Ui> themeItems = new ArrayList<Ui>();
        if (AppUtils.getScreenHeight(this) > 480) {
            themeItems.add(new Ui(32, R.drawable.screentype32));
            themeItems.add(new Ui(28, R.drawable.screentype28));
        }

        themeItems.add(new Ui(24, R.drawable.themetype24));

        themeItems.add(new Ui(23, R.drawable.screentype23));
        themeItems.add(new Ui(21, R.drawable.screentype21));

        if (AppUtils.getScreenHeight(this) > 800) {
            themeItems.add(new Ui(14, R.drawable.screentype14));
            themeItems.add(new Ui(12, R.drawable.themetype12));
        }
        // Width, height and density must all match exactly, with density compared as a float
        // against 2.0f.
        if (AppUtils.getScreenWidth(this) == 720 && AppUtils.getScreenHeight(this) == 1280 && AppUtils.getDensity(this) == 2.0f) {
            themeItems.add(new Ui(8, R.drawable.screentype8));
        }

        themeItems.add(new Ui(7, R.drawable.themetype7));

        themeItems.add(new Ui(18, R.drawable.screentype18));

        themeItems.add(new Ui(6, R.drawable.themetype6));
        themeItems.add(new Ui(5, R.drawable.themetype5));

        themeItems.add(new Ui(19, R.drawable.screentype19));
        return themeItems;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case settingsMenuId:
                // Mobvista is initialised with the package name before the wall starts, on every
                // tap of this item.
                AdManager.initMobvista(this, getPackageName());
                MobvistaUtils.startWall(AdActivity.resolveActivity(this));
                Analytics.sendEvent(this, "更多设置页面", "点击灯塔", "");
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The title is empty, so the item shows only its icon, always placed in the toolbar.
        MenuItem mdownloadApp = menu.add(Menu.NONE,
                settingsMenuId, Menu.NONE, "");

        mdownloadApp.setIcon(R.drawable.ic_fire_mode);
        MenuItemCompat.setShowAsAction(mdownloadApp, MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The cast requires ic_fire_mode to be an AnimationDrawable; any other drawable type
        // throws ClassCastException here.
        iconAnimation = (AnimationDrawable) mdownloadApp.getIcon();
        iconAnimation.setOneShot(false);
        // The restart task is queued 500 ms after iconAnimation first holds a value.
        handler.postDelayed(new SelectCallPageRestartTask(this), 500);

        return super.onCreateOptionsMenu(menu);
    }
}
