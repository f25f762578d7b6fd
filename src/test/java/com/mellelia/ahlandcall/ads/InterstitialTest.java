/*
 * Exercises the PrimaryInterstitial singleton. Loading records a request time in AppConfig,
 * tryShow starts PlaceholderAdActivity and records a show time, and destroying that page calls the
 * callback's onFinished. Two gates make tryShow return false and start nothing: a show less than
 * five minutes after the last one, and an ad requested over an hour ago, which also triggers a new
 * request. AppConfig is reset and the interstitial closed around every test because both are
 * process-wide.
 */
package com.mellelia.ahlandcall.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.PlaceholderAdActivity;
import com.mellelia.ahlandcall.obj.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Counts the onFinished calls made on the callback passed to load.
     */
    private int finished;

    @Before
    public void resetConfig() throws Exception {
        Field config = AppConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
    }

    @Before
    @After
    public void dropInterstitial() {
        PrimaryInterstitial.getInstance().close(null);
    }

    /**
     * Pops the oldest activity start the application has recorded, or returns null once none is
     * left.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void interstitialLoadsShowsAndReportsItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrimaryInterstitial.getInstance().load(activity, new AdCallback() {
            @Override
            public void onFinished() {
                finished++;
            }
        });
        ShadowLooper.idleMainLooper();
        // A non-zero request time shows that the load went through AppConfig.
        assertNotEquals(0, AppConfig.getInstance(activity).getLastRequestFullAdTime());

        assertTrue(PrimaryInterstitial.getInstance().tryShow(activity));
        Intent shown = nextStarted();
        assertEquals(PlaceholderAdActivity.class.getName(), shown.getComponent().getClassName());
        assertNotEquals(0, AppConfig.getInstance(activity).getLastShowFullAdTime());

        ActivityController<PlaceholderAdActivity> page = Robolectric.buildActivity(PlaceholderAdActivity.class, shown).setup();
        // Tearing down the ad page is what ends the ad; onFinished then fires exactly once after
        // the looper drains.
        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(1, finished);
    }

    /** A second show within five minutes of the last one is refused. */
    @Test
    public void noSecondShowWithinFiveMinutes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One minute after the last show is inside the five-minute window, so the loaded ad must
        // be held back.
        AppConfig.getInstance(activity).setLastShowFullAdTime(System.currentTimeMillis() - 60000);
        PrimaryInterstitial.getInstance().load(activity, null);
        ShadowLooper.idleMainLooper();

        assertFalse(PrimaryInterstitial.getInstance().tryShow(activity));
        assertNull(nextStarted());
    }

    /** An ad requested more than an hour ago is dropped and a new one requested, not shown. */
    @Test
    public void adOlderThanAnHourIsReloadedNotShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrimaryInterstitial.getInstance().load(activity, null);
        ShadowLooper.idleMainLooper();
        // 3600001 ms is one hour plus 1 ms, just past the age limit.
        long requested = System.currentTimeMillis() - 3600001L;
        AppConfig.getInstance(activity).setLastRequestFullAdTime(requested);

        assertFalse(PrimaryInterstitial.getInstance().tryShow(activity));
        assertNull(nextStarted());
        // The replacement request runs on the looper. Afterwards the stored request time is newer
        // than the stale one, and the fresh ad can be shown.
        ShadowLooper.idleMainLooper();
        assertTrue(AppConfig.getInstance(activity).getLastRequestFullAdTime() > requested);
        assertTrue(PrimaryInterstitial.getInstance().tryShow(activity));
    }
}
