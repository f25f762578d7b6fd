/*
 * Opens the main FakeCallActivity, clicks its menu item with id 1, and checks that the Mobvista
 * SDK has the configured unit preloaded and that an MvWallActivity was started with that unit in
 * its unit_id extra.
 */
package com.mellelia.ahlandcall.ads;

import android.content.Intent;

import com.mellelia.ahlandcall.AdActivity;
import com.mellelia.ahlandcall.FakeCallActivity;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobvistaWallTest {

    /** The first tab's wall menu item sets the SDK up and opens the wall on the config's unit. */
    @Test
    public void wallMenuItemInitsTheSdkAndStartsTheWall() {
        // The stored AdActivity is process-wide; one left by an earlier test belongs to another app.
        ReflectionHelpers.setStaticField(AdActivity.class, "instance", null);
        FakeCallActivity main = Robolectric.buildActivity(FakeCallActivity.class).setup().get();
        // Clicking returns true only if the activity handled the item, so a missing menu entry
        // fails here.
        assertTrue(shadowOf(main).clickMenuItem(1));
        assertTrue(MobVistaSDKFactory.getMobVistaSDK().isPreloaded("YOUR_MOBVISTA_UNIT_ID"));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent wall = app.getNextStartedActivity();
        // Other activities can be started before the wall, so starts are popped until the wall's
        // component appears. If none matches, wall ends up null and the assertion below fails with
        // an exception.
        while (wall != null && !MvWallActivity.class.getName().equals(wall.getComponent().getClassName())) {
            wall = app.getNextStartedActivity();
        }
        assertEquals("YOUR_MOBVISTA_UNIT_ID", wall.getStringExtra("unit_id"));
    }
}
