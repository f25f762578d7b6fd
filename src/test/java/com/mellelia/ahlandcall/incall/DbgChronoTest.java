package com.mellelia.ahlandcall.incall;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.Chronometer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DbgChronoTest {
    @Test
    public void t() throws Exception {
        InCallActivityHTC a = Robolectric.buildActivity(InCallActivityHTC.class).setup().get();
        a.findViewById(com.mellelia.ahlandcall.R.id.in_call_accept).performClick();
        Chronometer c = a.timer;
        System.out.println("started=" + ReflectionHelpers.getField(c, "mStarted") + " visible=" + ReflectionHelpers.getField(c, "mVisible") + " running=" + ReflectionHelpers.getField(c, "mRunning") + " shown=" + c.isShown() + " attached=" + c.isAttachedToWindow() + " winvis=" + c.getWindowVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        System.out.println("ticks=" + a.speakerSavedMode + " text=" + c.getText());
    }
}
