/*
 * Drives the NativeAdManager singleton through a primary load, a show into a FrameLayout and
 * several backup loads. It checks the 30 s gates on requesting a backup and on swapping one in.
 * Time is simulated by subtracting milliseconds from the manager's private lastLoadTime and
 * lastShowTime fields through reflection rather than by moving a clock. Load reports arrive as
 * IntHolder events on the default EventBus, which this test records while it is registered.
 */
package com.mellelia.ahlandcall.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.mellelia.ahlandcall.holder.IntHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class CardSlotTest {
    /**
     * Values of every IntHolder posted while this test is registered, in arrival order.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(IntHolder event) {
        events.add(event.value);
    }

    /**
     * Runs both before and after each test. Unregistering keeps the register call below from
     * stacking, and nulling the static instance makes the next getInstance return a manager with
     * no views or times.
     */
    @Before
    @After
    public void resetManager() throws Exception {
        EventBus.getDefault().unregister(this);
        Field instance = NativeAdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Moves one of the manager's times back, as if that much time had passed since. */
    private static void age(NativeAdManager manager, String name, long millis) throws Exception {
        Field field = NativeAdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        // Subtracting rather than setting keeps the value relative to the real stored time. For
        // example, 30001 makes a load done just now look 30.001 s old, 1 ms past the limit.
        field.setLong(manager, field.getLong(manager) - millis);
    }

    @Test
    public void cardShowsPrimaryThenBackupAfterThirtySeconds() throws Exception {
        EventBus.getDefault().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);
        NativeAdManager manager = NativeAdManager.getInstance();

        manager.loadPrimary(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
        // The primary load produces exactly one report, carrying 2.
        assertEquals(2, (int) events.get(0));
        manager.show(activity, slot);
        View primary = slot.getChildAt(0);
        assertNotNull(primary);
        assertEquals(View.VISIBLE, slot.getVisibility());

        // Within 30 s of the primary's load no backup is requested.
        manager.loadBackup(activity);
        ShadowLooper.idleMainLooper();
        assertNull(manager.backupView);

        age(manager, "lastLoadTime", 30001);
        manager.loadBackup(activity);
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.backupView);
        // The backup waits until the primary has been shown for 30 s.
        manager.show(activity, slot);
        // The slot still holds the primary because it has been shown for less than 30 s, even
        // though a backup is ready.
        assertSame(primary, slot.getChildAt(0));

        age(manager, "lastShowTime", 30001);
        // With lastShowTime aged, show replaces the slot's only child with the backup and clears
        // backupView, so that backup cannot be shown a second time.
        manager.show(activity, slot);
        assertEquals(1, slot.getChildCount());
        assertNotSame(primary, slot.getChildAt(0));
        assertNull(manager.backupView);

        // A backup with no view yet is released when the next one is asked for: only the new one reports.
        events.clear();
        // Both requests are made before the looper runs. Draining once afterwards shows that the
        // first, unfinished backup never posts its event.
        age(manager, "lastLoadTime", 30001);
        manager.loadBackup(activity);
        age(manager, "lastLoadTime", 30001);
        manager.loadBackup(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
    }
}
