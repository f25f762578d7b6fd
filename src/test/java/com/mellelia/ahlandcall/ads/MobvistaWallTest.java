package com.mellelia.ahlandcall.ads;

import android.app.Activity;
import android.content.Intent;

import com.mellelia.ahlandcall.util.AdManager;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvWallActivity;
import com.obrobex.mobvista.MobvistaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobvistaWallTest {

    /** The menu item's two calls: the SDK is set up once, the wall opens on the unit of the config. */
    @Test
    public void wallMenuItemInitsTheSdkAndStartsTheWall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.initMobvista(activity, activity.getPackageName());
        assertTrue(MobVistaSDKFactory.getMobVistaSDK().isPreloaded("YOUR_MOBVISTA_UNIT_ID"));

        MobvistaUtils.startWall2(activity);
        Intent wall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MvWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("YOUR_MOBVISTA_UNIT_ID", wall.getStringExtra("unit_id"));
    }
}
