/*
 * Checks nine in-call screens, each picked by a page number, against one stored call. For each row
 * of STYLES it sets that page and asks CallAlarm to launch the in-call screen. It then builds the
 * activity from the intent that launch started and checks that the phone is in ringtone mode. Real
 * touch events press the answer control and then the end control, and the test waits for a new
 * call-log insert. The shadow content resolver's insert list carries over from one row to the
 * next, so each round counts the rows before pressing and judges only what comes after.
 */
package com.mellelia.ahlandcall.incall;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewStylesTest {

    /** Page, screen, its answer control, its end control. */
    private static final Object[][] STYLES = {
            {8, InCallActivitySamsungNote2.class, R.id.accept_call, R.id.gs3_answered_icon},
            {10, InCallActivitySony.class, R.id.accept_call, R.id.end_call_button},
            {14, InCallActivitySamsungNote3.class, R.id.accept_call, R.id.end_call_button},
            {20, InCallActivitySonyL36H.class, R.id.accept_call, R.id.end_call_button},
            {23, InCallActivitySamsungNote4.class, R.id.accept_call, R.id.end_call_button},
            {24, InCallActivitySamsungS6.class, R.id.accept_call, R.id.end_call_button},
            {25, InCallActivityXiaoMi.class, R.id.accept_call, R.id.end_call_button},
            {28, InCallActivitySamsungNote5.class, R.id.accept_call, R.id.end_call_button},
            {32, InCallActivitySamsungGS7.class, R.id.accept_call, R.id.end_call_button},
    };

    @Test
    public void eachNewStyleAnswersHangsUpAndLogsAnIncomingCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Call stored = new Call();
        stored.setName("Ann");
        stored.setNumber("5550101");
        stored.setPhotoPath("");
        CallDao.getInstance().insertCall(app, stored);
        // The start time of the call just inserted is passed to launchInCall as its id, so every
        // screen is launched for that one stored caller.
        long id = CallDao.getInstance().getAllCalls(app).get(0).getStartTime();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());

        for (Object[] style : STYLES) {
            String name = ((Class<?>) style[1]).getSimpleName();
            // The page must be set before launchInCall, because the next assertion shows that this
            // page decides which screen class is started.
            AppUtils.setCallPage(app, (Integer) style[0]);
            new CallAlarm().launchInCall(app, id, false);
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // launch from its own iteration.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) style[1]).getName(), intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(((Class<?>) style[1]).asSubclass(Activity.class), intent).setup();
            IncallBaseActivity screen = (IncallBaseActivity) controller.get();

            AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
            assertEquals(name + " rings", AudioManager.MODE_RINGTONE, audio.getMode());
            // This is the count of call-log inserts so far. Rows written by earlier styles are
            // excluded by waiting only for inserts past this number.
            int rows = resolver.getInsertStatements().size();
            press(screen.findViewById((Integer) style[2]));
            assertTrue(name + " answers", screen.callActive);
            press(screen.findViewById((Integer) style[3]));
            assertTrue(name + " hangs up", screen.isFinishing());

            // The count taken before the presses is handed over, together with the screen name for
            // failure messages, so that only the row produced by this hang-up is checked.
            ContentValues row = InCallStylesTest.awaitRow(resolver, rows, name);
            assertEquals(name, CallLog.Calls.INCOMING_TYPE, (int) row.getAsInteger(CallLog.Calls.TYPE));
            assertEquals("5550101", row.getAsString(CallLog.Calls.NUMBER));
            // The screen is torn down so that the next style starts without this screen still
            // alive.
            controller.pause().stop().destroy();
        }
    }

    /** A finger down and up on the control, then whatever the click posted. */
    private static void press(View control) {
        // Both events share one down time and the up comes 50 ms later, which makes them a single
        // tap.
        long now = SystemClock.uptimeMillis();
        control.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        control.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // View posts its click to the main looper on ACTION_UP, so the looper must be drained
        // before the listener's effects can be asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
