/*
 * Main tabbed screen with three pages, in order make-call, message and schedule, joined through
 * TabPagerAdapter to a ViewPagerFixed. Once the layout loads, onCreate queues MSG_INIT_AD and
 * MSG_INIT_MOBVISTA on the handler field, and ActivityMessageHandler turns them into ad library
 * setup and a timed chain of ad loads. onResume switches to a tab chosen by static result flags in
 * AppUtils, resets those flags, and may show the rate dialog or a permission guide. Back opens an
 * exit dialog handled by ExitDialogListener instead of closing the screen.
 */
package com.mellelia.ahlandcall;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.mellelia.ahlandcall.adapter.TabPagerAdapter;
import com.mellelia.ahlandcall.guide.XiaomiGuide;
import com.mellelia.ahlandcall.menu.CreateCallFragment;
import com.mellelia.ahlandcall.menu.MessageFragment;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.fragment.ScheduleFragment;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AlarmScheduler;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.AutoStartSettings;
import com.mellelia.ahlandcall.util.CorruptFileDialog;
import com.mellelia.ahlandcall.util.RateUsManager;
import com.mellelia.ahlandcall.util.StorageUtil;
import com.mellelia.ahlandcall.view.ViewPagerFixed;
import com.mellelia.ahlandcall.widget.WidgetUpdater;
import com.orhanobut.logger.Logger;
import com.obrobex.baseadlib.AdLibConfig;
import com.obrobex.baseadlib.AdLibrary;
import com.obrobex.mobvista.MobvistaHelper;

import java.util.ArrayList;

public class FakeCallActivity extends BaseActivity {

    private CreateCallFragment callsFragment;
    private ViewPagerFixed viewPager;

    /**
     * Message codes that ActivityMessageHandler switches on; they only need to be distinct from
     * each other.
     */
    static final int MSG_INIT_AD = 1;
    static final int MSG_LOAD_NATIVE_AD = 3;
    static final int MSG_LOAD_FULL_AD = 4;
    static final int MSG_INIT_MOBVISTA = 5;
    static final int MSG_LOAD_INTERSTITIAL = 6;

    private RateUsManager rateUsManager;
    /**
     * Set when the layout fails to inflate. All later setup in onCreate and onResume is then
     * skipped, and only the CorruptFileDialog is shown.
     */
    boolean contentFailed = false;

    @Override
    public void onStart() {
        super.onStart();
        Analytics.sendScreenView(this, "FakecallActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If this inflation throws, findViewById would return nothing usable, so everything
            // below depends on contentFailed staying false.
            setContentView(R.layout.activity_fakecall);
        } catch (Exception e) {
            e.printStackTrace();
            contentFailed = true;
            new CorruptFileDialog(this).show();
            Analytics.sendException(this, "FakeCallActivity/onCreate", e, false);
        }

        if (!contentFailed) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.title_fake_call));
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            setSupportActionBar(toolbar);

            TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
            viewPager = (ViewPagerFixed) findViewById(R.id.viewpager);

            // The ints passed to newInstance match the positions the fragments are added at (0, 1,
            // 2), and onResume switches to these same indexes.
            callsFragment = CreateCallFragment.newInstance(0);
            MessageFragment messageFragment = MessageFragment.newInstance(1);
            ScheduleFragment scheduleFragment = ScheduleFragment.newInstance(2);

            ArrayList<Fragment> listFragments = new ArrayList<>();
            listFragments.add(callsFragment);
            listFragments.add(messageFragment);
            listFragments.add(scheduleFragment);
            ArrayList<String> listTitles = new ArrayList<>();
            listTitles.add(getString(R.string.tab_make_call));
            listTitles.add(getString(R.string.tab_message));
            listTitles.add(getString(R.string.tab_schedule));

            TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), listFragments, listTitles);
            // The limit equals the tab count, 3, so all pages stay alive and are not rebuilt when
            // the user swipes.
            viewPager.setOffscreenPageLimit(listTitles.size());
            viewPager.setAdapter(mAdapter);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabsFromPagerAdapter(mAdapter);

            // This only warns; the screen still works when external storage is not mounted.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(this, getString(R.string.no_sd_card), Toast.LENGTH_LONG).show();
            }

            // Caches the screen metrics (width, height, density) for the screens opened later.
            AppUtils.getScreenWidth(this);

            // MSG_INIT_AD fires after 100 ms and MSG_INIT_MOBVISTA after 300 ms. The Mobvista
            // message starts the chain of ad loads in ActivityMessageHandler.
            if (handler != null) {
                // The handler field is set by its initialiser before onCreate runs, so it is ready
                // when these messages are queued.
                handler.sendEmptyMessageDelayed(MSG_INIT_AD, 100);
                handler.sendEmptyMessageDelayed(MSG_INIT_MOBVISTA, 300);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!contentFailed) {

            // Only the first flag that is set counts, in the order call, message, schedule. For
            // example, if callResultClosed and msgResultClosed are both true, the pager goes to
            // tab 0.
            if (AppUtils.callResultClosed) {
                if (viewPager != null && viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
            } else if (AppUtils.msgResultClosed) {
                if (viewPager != null && viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
            } else if (AppUtils.resultSecondButtonClicked) {
                if (viewPager != null && viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(2);
                }
            }
            // All three flags are cleared on every resume, so a result sends the user back to its
            // tab only once.
            AppUtils.callResultClosed = false;
            AppUtils.msgResultClosed = false;
            AppUtils.resultSecondButtonClicked = false;

            // Created lazily and kept for the activity's lifetime, so maybeShowRateDialog runs on
            // the same manager at each resume.
            if (rateUsManager == null) {
                rateUsManager = new RateUsManager();
            }
            rateUsManager.maybeShowRateDialog(this);

            // Checked on every resume, so the guide can reappear as long as the lock-permission
            // flag and both device checks hold.
            if (AppConfig.getInstance(this).isLockPermission() && XiaomiGuide.isXiaomi() && XiaomiGuide.isChineseLocale(this)) {
                new XiaomiGuide().showGuide(this);
            }

            try {
                // Forwards the resume to Mobvista; any exception is printed so the resume still
                // completes.
                MobvistaHelper.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the activity is never finished by the default handling
        // and only the dialog decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.alert_exit_app));
        builder.setPositiveButton(getString(R.string.title_exit), new ExitDialogListener(this));
        builder.setNegativeButton(getString(R.string.menu_cancel), null);
        builder.show();
    }

    // True when none of the vendor auto-start settings pages was opened.
    final boolean noAutoStartPageOpened() {
        // Each open call tries to launch its page and runs only if all earlier ones returned
        // false; the result is true only when all five returned false.
        return !AutoStartSettings.openHuaweiAutoStart(this) && !AutoStartSettings.openAsusAutoStart(this) && !AutoStartSettings.openLenovoAutoStart(this) && !AutoStartSettings.openVivoAutoStart(this) && !AutoStartSettings.openXiaomiAutoStart(this);
    }

    /**
     * Runs on the main thread from MSG_INIT_AD, about 100 ms after onCreate. It configures and
     * starts the ad library, calls AlarmScheduler.scheduleAll, seeds a default widget contact on
     * the first run and refreshes the widgets, then logs how long all of this took.
     */
    final void initAds() {
        long startTime = System.currentTimeMillis();

        AdLibConfig config = new AdLibConfig();
        config.serverUrl = "http://ad.example/fakecall";
        config.imagesDirectory = StorageUtil.getImagesDirectory(this);
        config.debug = false;
        // Runtime permission checks exist only from API 23; on older systems
        // storagePermissionGranted keeps its AdLibConfig default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            config.storagePermissionGranted = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        AdLibrary.init(this, config);

        AlarmScheduler.scheduleAll(this);

        // An empty widget user means none is saved yet; a default Call is stored as JSON and the
        // config is persisted, so later runs skip this block.
        if (TextUtils.isEmpty(AppConfig.getInstance(this).getWidgetUser())) {
            Call call = new Call();
            call.setName(getString(R.string.report_caption_default));
            call.setNumber("212-000-2668");
            call.setDefault(true);
            AppConfig.getInstance(this).setWidgetUser(call.toJson());
            AppConfig.getInstance(this).saveToPrefs(this);
        }

        // Runs after the default contact is in place, so the widgets always have a contact to
        // show.
        WidgetUpdater.updateWidgets(this);

        Logger.d("init ad time = " + (System.currentTimeMillis() - startTime));
    }

    /**
     * The handler is package-private so ActivityMessageHandler can queue each follow-up message
     * through it.
     */
    Handler handler = new ActivityMessageHandler(this);
}
