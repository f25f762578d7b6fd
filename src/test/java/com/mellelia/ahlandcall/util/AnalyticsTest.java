/*
 * Checks that Analytics holds hits back while AppConfig has analytics disabled and an error time
 * within the last week, and sends again once that error time is more than a week old. A sent hit
 * shows up as a log line under the "GAv4" tag that carries the hit's parameters.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;

import com.mellelia.ahlandcall.obj.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void hitsWaitWhileTheConfigDisablesAnalyticsAndResumeAWeekAfterTheError() {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig config = AppConfig.getInstance(context);
        config.setEnableGa(false);
        config.setGaErrorTime(System.currentTimeMillis());
        Analytics.sendEvent(context, "Settings", "Rate", "tap");
        Analytics.sendScreenView(context, "Settings");
        assertTrue(ShadowLog.getLogsForTag("GAv4").isEmpty());

        // Eight days back is 8 × 86,400,000 = 691,200,000 ms, past the 604,800,000 ms of one week;
        // only this new event is expected in the log, not the two calls made while disabled.
        config.setGaErrorTime(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        Analytics.sendEvent(context, "Settings", "Rate", "tap");
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GAv4");
        assertEquals(1, hits.size());
        assertTrue(hits.get(0).msg, hits.get(0).msg.contains("&ea=Rate"));
        assertTrue(hits.get(0).msg, hits.get(0).msg.contains("&tid=" + Analytics.getTrackingId()));
    }
}
