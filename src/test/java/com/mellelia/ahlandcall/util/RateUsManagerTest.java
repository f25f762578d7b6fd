/*
 * Exercises RateUsManager's rating dialog as Robolectric sees it through ShadowDialog. Each run is
 * simulated by bumping the stored run count and then calling maybeShowRateDialog. The tests check
 * that the dialog appears only from the first run on, at most once per run and on no more than two
 * runs. They also check that it never appears again once the cancel button has set the rated flag
 * in the app's preferences.
 */
package com.mellelia.ahlandcall.util;

import android.app.Activity;
import android.app.Dialog;

import com.dalrarix.lib.R;
import com.mellelia.ahlandcall.FakeCallActivity;
import com.mellelia.ahlandcall.obj.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RateUsManagerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // AppConfig is a process-wide singleton; start each test from the stored (empty) prefs.
        Field config = AppConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the app once more and returns the rating dialog that maybeShowRateDialog opened, if any. */
    private Dialog nextRun() {
        RateUsManager.incrementAppRunCount(activity);
        // The previous latest dialog is kept so that a dialog left over from an earlier run isn't
        // taken for a new one; only a different dialog that is still showing counts, otherwise the
        // result is null.
        Dialog before = ShadowDialog.getLatestDialog();
        new RateUsManager().maybeShowRateDialog(activity);
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != before && latest != null && latest.isShowing() ? latest : null;
    }

    /** The main screen asks once a call screen has closed for the first time (run 1). */
    @Test
    public void theMainScreenAsksForARatingOnTheFirstRun() {
        RateUsManager.incrementAppRunCount(activity);
        // Setting up FakeCallActivity after a single counted run is expected to raise the dialog
        // with the five-star control.
        Robolectric.buildActivity(FakeCallActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.rate_star_5));
    }

    @Test
    public void showsOnceOnEachOfTheFirstTwoRunsOnly() {
        Dialog first = nextRun();
        assertNotNull(first);
        assertNotNull(first.findViewById(R.id.rate_star_5));
        first.dismiss();
        // The same (first) run asks no more.
        new RateUsManager().maybeShowRateDialog(activity);
        assertEquals(first, ShadowDialog.getLatestDialog());
        assertNotNull(nextRun());
        assertNull(nextRun());
        // The preference counts how often the dialog was shown: two, although three runs were
        // counted.
        assertEquals(2, AppUtils.getPrefs(activity).getInt("show_rate_us_nums", 0));
    }

    @Test
    public void notShownBeforeTheFirstRunNorAfterRating() {
        new RateUsManager().maybeShowRateDialog(activity);
        assertNull(ShadowDialog.getLatestDialog());
        Dialog dialog = nextRun();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // The click's effect is checked only after the main looper has run its pending work, so
        // the dismissal and the stored flag are read after idling.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(AppUtils.getPrefs(activity).getBoolean("is_rate_us", false));
        assertNull(nextRun());
    }
}
