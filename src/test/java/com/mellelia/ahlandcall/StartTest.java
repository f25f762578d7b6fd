/*
 * Robolectric tests of the app's start-up. AdActivity forwards to FakeCallActivity and picks a
 * call page style from the device, and the main screen shows three tabs. The start-up chain stores
 * a default caller and schedules an alarm for a future call. A static flag picks the tab on
 * return, and Back asks before exiting. Because the app keeps screen metrics and config in
 * statics, @Before resets them by reflection before each test.
 */
package com.mellelia.ahlandcall;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The app keeps its config and screen metrics in statics, which outlive one test. */
    @Before
    public void resetStatics() throws Exception {
        // Setting both metrics to 0 keeps a value measured under one test's qualifiers from
        // carrying over to another test.
        for (String name : new String[]{"screenWidth", "screenHeight"}) {
            Field f = AppUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(null, 0);
        }
        Field config = AppConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
    }

    /** Launcher → FakeCallActivity with its three tabs; the device check gets the screen width. */
    @Test
    @Config(qualifiers = "w480dp-h800dp-xhdpi")
    public void launcherOpensMainScreenWithThreeTabs() {
        // At xhdpi, w480dp is 960 pixels wide, and that width together with the HUAWEI
        // manufacturer decides the call page asserted below.
        ShadowBuild.setManufacturer("HUAWEI");
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Only create is run, since AdActivity starts the main screen and finishes while still in
        // onCreate.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).create().get();
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(FakeCallActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
        // a Huawei screen wider than 480 px gets the Huawei style
        assertEquals(29, AppUtils.getCallPage(ad));

        // The main screen is built with the forwarded intent, the way it would be launched.
        FakeCallActivity main = Robolectric.buildActivity(FakeCallActivity.class, next).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(main.getString(R.string.tab_schedule), tabs.getTabAt(2).getText().toString());
    }

    /** The start-up chain stores the default caller and sets the alarm of a future call. */
    @Test
    public void startUpChainStoresDefaultCallerAndSetsAlarms() {
        Call call = new Call();
        call.setName("Ann");
        call.setEndTime(7001);
        // The create time is one hour (3600000 ms) from now, so the call lies in the future when
        // start-up schedules alarms.
        call.setCreateTime(System.currentTimeMillis() + 3600000);
        // The call is inserted before the main screen is built, so the start-up chain finds it.
        CallDao.getInstance().insertCall(RuntimeEnvironment.getApplication(), call);

        FakeCallActivity main = Robolectric.buildActivity(FakeCallActivity.class).setup().get();
        // 150 ms of looper time lets the posted steps of the start-up chain run.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);

        Call stored = new Call();
        stored.fromJson(AppConfig.getInstance(main).getWidgetUser());
        assertEquals("212-000-2668", stored.getNumber());
        assertTrue(stored.isDefault());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(AlarmManager.class));
        // Exactly one alarm is scheduled, and it fires at the inserted call's create time.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(call.getCreateTime(), alarms.getNextScheduledAlarm().triggerAtTime);
    }

    /** A result page's "schedule" button brings the main screen back on the schedule tab. */
    @Test
    public void resultPageFlagPicksTabOnReturn() {
        ActivityController<FakeCallActivity> controller = Robolectric.buildActivity(FakeCallActivity.class).setup();
        // The flag is set after the first resume, so only the resume that follows acts on it.
        AppUtils.resultSecondButtonClicked = true;
        controller.pause().resume();
        // Index 2 is the schedule tab, the third tab in launcherOpensMainScreenWithThreeTabs.
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.viewpager)).getCurrentItem());
        // The flag is cleared on use, so only one return picks the tab.
        assertFalse(AppUtils.resultSecondButtonClicked);
    }

    /** Back opens the exit dialog; Exit finishes the main screen. */
    @Test
    public void backOpensExitDialog() {
        FakeCallActivity main = Robolectric.buildActivity(FakeCallActivity.class).setup().get();
        // Back is sent through onKeyDown directly, and it opens a dialog instead of finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main screen finishes only after the positive button is clicked and the looper has
        // run.
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }
}
