/*
 * Robolectric test that clears the AppConfig singleton through reflection, sets and saves three
 * values, clears it again, and checks that the newly built instance reads the same values.
 */
package com.mellelia.ahlandcall.obj;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    /** Values saved through saveToPrefs come back in a fresh process (a new singleton). */
    @Test
    public void savedValuesSurviveReload() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Field instance = AppConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static instance field to null makes getInstance build a new object, so the
        // reload below cannot be served from the first object's memory.
        instance.set(null, null);
        AppConfig config = AppConfig.getInstance(ctx);
        config.setWidgetUser("{\"name\":\"Wid\"}");
        config.setLockPermission(false);
        config.setFull("[\"vk\"]");
        config.saveToPrefs(ctx);

        instance.set(null, null);
        AppConfig reloaded = AppConfig.getInstance(ctx);
        assertEquals("{\"name\":\"Wid\"}", reloaded.getWidgetUser());
        assertFalse(reloaded.isLockPermission());
        assertEquals("[\"vk\"]", reloaded.getFull());
    }
}
