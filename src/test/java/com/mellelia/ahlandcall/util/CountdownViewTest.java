package com.mellelia.ahlandcall.util;

import cn.iwgang.countdownview.CountdownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CountdownViewTest {

    @Test
    public void countsDownAndCallsTheListenerOnceAtZero() {
        CountdownView view = new CountdownView(RuntimeEnvironment.getApplication());
        final int[] ends = {0};
        view.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            public void onEnd(CountdownView cv) {
                ends[0]++;
            }
        });
        view.start(3_661_000);
        assertEquals("01:01:01", view.getText().toString());
        ShadowLooper.idleMainLooper(3_660_000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:01", view.getText().toString());
        assertEquals(0, ends[0]);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("00:00:00", view.getText().toString());
        assertEquals(1, ends[0]);

        // Stopped before zero: no call.
        view.start(2000);
        view.stop();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, ends[0]);
    }
}
