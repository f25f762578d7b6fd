package com.mellelia.ahlandcall.util;

import com.mellelia.ahlandcall.App;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoggerLevelTest {

    @Test
    public void appStartSilencesTheLoggerAndFullLevelWrites() {
        // App.onCreate sets LogLevel.NONE.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Logger.d("full ad time seconds= %d", 3);
        assertTrue(ShadowLog.getLogsForTag("PRETTYLOGGER").isEmpty());

        Logger.init().logLevel(LogLevel.FULL);
        Logger.d("full ad time seconds= %d", 3);
        assertEquals("full ad time seconds= 3", ShadowLog.getLogsForTag("PRETTYLOGGER").get(0).msg);
        Logger.init().logLevel(LogLevel.NONE);
    }
}
