/*
 * Robolectric tests of the ring-time page for a call. Each row schedules the call a fixed delay
 * from now, while a date dialog followed by a time dialog picks an exact moment. open starts the
 * page with a named Call in its intent, and scheduled reads the Call back from the
 * CallResultActivity intent that the page starts.
 */
package com.mellelia.ahlandcall.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ring-time page: each row's delay, and a picked date and time. */
@RunWith(RobolectricTestRunner.class)
public class SelectTimeActivityTest {

    /**
     * A fresh page per use, because each read of the started intent consumes it.
     */
    private static Activity open() {
        Call call = new Call();
        call.setName("Dana");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTimeActivity.class).putExtra("call", call);
        return Robolectric.buildActivity(SelectTimeActivity.class, intent).setup().get();
    }

    private static Call scheduled(Activity page) {
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(CallResultActivity.class.getName(), result.getComponent().getClassName());
        // getCreateTime is compared with System.currentTimeMillis, so it holds the ring moment in
        // epoch milliseconds.
        return (Call) result.getSerializableExtra("call");
    }

    @Test
    public void eachRowRingsAfterTheDelayItNames() {
        // Rows and delays in milliseconds pair by index; e.g. the fifth row, inFiveMinutesLayout,
        // must give 300000.
        int[] rows = {R.id.immediateLayout, R.id.inMinutesLayout, R.id.inThirtySecondLayout, R.id.inMinuteLayout,
                R.id.inFiveMinutesLayout, R.id.inFifteenMinutesLayout, R.id.inHalfHourLayout};
        long[] delays = {3000, 10000, 30000, 60000, 300000, 900000, 1800000};
        for (int i = 0; i < rows.length; i++) {
            Activity page = open();
            long before = System.currentTimeMillis();
            page.findViewById(rows[i]).performClick();
            // The delay is measured from a time taken before the click, so it can run a little
            // over the named value; 2000 ms of slack is allowed, e.g. row 0 passes for 3000 <=
            // delay < 5000.
            long delay = scheduled(page).getCreateTime() - before;
            assertTrue("row " + i + " gave " + delay, delay >= delays[i] && delay < delays[i] + 2000);
        }
    }

    @Test
    public void pickedDateAndTimeIsTheRingTime() {
        Activity page = open();
        page.findViewById(R.id.pickTimeLayout).performClick();
        AlertDialog dateDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar want = Calendar.getInstance();
        // Two days ahead, so the chosen moment is still in the future whatever the current time
        // is.
        want.add(Calendar.DAY_OF_MONTH, 2);
        ((DatePicker) dateDialog.findViewById(R.id.calls_date_picker))
                .updateDate(want.get(Calendar.YEAR), want.get(Calendar.MONTH), want.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time dialog, and idling lets it appear before
        // getLatestDialog is read.
        dateDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog timeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker timePicker = (TimePicker) timeDialog.findViewById(R.id.calls_time_picker);
        timePicker.setCurrentHour(14);
        timePicker.setCurrentMinute(30);
        timeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Call call = scheduled(page);
        Calendar got = Calendar.getInstance();
        got.setTimeInMillis(call.getCreateTime());
        // A picked date and time gives time type 7.
        assertEquals(7, call.getTimeType());
        assertEquals(want.get(Calendar.DAY_OF_YEAR), got.get(Calendar.DAY_OF_YEAR));
        assertEquals(14, got.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, got.get(Calendar.MINUTE));
        // Seconds must be zero, so the ring time is exactly the picked minute.
        assertEquals(0, got.get(Calendar.SECOND));
    }
}
