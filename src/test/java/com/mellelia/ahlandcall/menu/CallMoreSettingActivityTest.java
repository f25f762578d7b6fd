/*
 * Opens CallMoreSettingActivity with a Call whose talk time is 15 and drives its list dialogs and
 * custom-input dialogs. The edited Call is read back from the result that Back sets. dialog()
 * always takes the newest dialog, so each helper depends on the order in which dialogs open. A row
 * click opens a list, its negative button opens the custom input, and the input's positive button
 * applies the typed value. returned() must come last in a test because it sends Back, which sets
 * the result.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Call;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More settings: the list entries, the custom inputs and the call-type dialog. */
@RunWith(RobolectricTestRunner.class)
public class CallMoreSettingActivityTest {
    /**
     * A new activity is built for each test, so no edits carry over from one test to another.
     */
    private CallMoreSettingActivity activity;

    @Before
    public void setUp() {
        Call call = new Call();
        // The starting talk time is 15, which shows that a later value of 45 replaced it rather
        // than being a default.
        call.setCallLength(15);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallMoreSettingActivity.class).putExtra("call", call);
        activity = Robolectric.buildActivity(CallMoreSettingActivity.class, intent).setup().get();
    }

    private static AlertDialog dialog() {
        // This returns only the most recently shown dialog. When one click opens a follow-up
        // dialog, the next call returns that follow-up.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Dismissal and button listeners may run through the main looper, so it is drained before
        // the next dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Call returned() {
        // Back is what puts the edited Call into the result. The key event is null, and -1 equals
        // Activity.RESULT_OK.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(-1, shadowOf(activity).getResultCode());
        return (Call) shadowOf(activity).getResultIntent().getSerializableExtra("call");
    }

    private void typeCustom(int row, String text) {
        activity.findViewById(row).performClick();
        // The negative button of the list dialog leads to the custom input dialog, which becomes
        // the newest dialog read on the next line.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        AlertDialog input = dialog();
        ((EditText) input.findViewById(R.id.custom_edit)).setText(text);
        press(input, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void talkTimeOffEntryClearsItAndCustomButtonTakesTypedSeconds() {
        activity.findViewById(R.id.normal_durtion_layout).performClick();
        // List item 4 switches talk time off, and the summary text is then hidden.
        dialog().getListView().performItemClick(null, 4, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.normal_duration_text).getVisibility());

        // A typed 0 is rejected with the invalid-input toast. The following entry of 45 is
        // accepted, shown with the seconds suffix, and returned as the call length.
        typeCustom(R.id.normal_durtion_layout, "0");
        assertEquals(activity.getString(R.string.invalid_input_value), ShadowToast.getTextOfLatestToast());
        typeCustom(R.id.normal_durtion_layout, "45");
        assertEquals("45" + activity.getString(R.string.common_seconds),
                ((TextView) activity.findViewById(R.id.normal_duration_text)).getText().toString());
        assertEquals(45, returned().getCallLength());
    }

    @Test
    public void repeatIntervalThenCountAreStoredAndOffClearsBoth() {
        activity.findViewById(R.id.normal_repeat_layout).performClick();
        // The first pick sets the interval and opens a second list for the count. Together they
        // give "7 times , 5 minutes", meaning item 2 is 5 minutes and item 3 is 7 times.
        dialog().getListView().performItemClick(null, 2, 0);
        dialog().getListView().performItemClick(null, 3, 0);
        assertEquals("7 times , 5 minutes", ((TextView) activity.findViewById(R.id.normal_repeat_text)).getText().toString());

        // A custom interval of 12 is typed, then count item 0 is picked from the list that
        // follows. The returned Call holds interval 12 and count 2.
        typeCustom(R.id.normal_repeat_layout, "12");
        dialog().getListView().performItemClick(null, 0, 0);
        Call call = returned();
        assertEquals(12, call.getRepeatInterval());
        assertEquals(2, call.getRepeatCount());

        activity.findViewById(R.id.normal_repeat_layout).performClick();
        // Item 4 of the first list switches repeating off, which sets the count to 0 and hides the
        // summary text.
        dialog().getListView().performItemClick(null, 4, 0);
        assertEquals(0, returned().getRepeatCount());
        assertEquals(View.GONE, activity.findViewById(R.id.normal_repeat_text).getVisibility());
    }

    @Test
    public void notificationBoxOnlyCountsForMissedCalls() {
        activity.findViewById(R.id.mode_layout).performClick();
        AlertDialog mode = dialog();
        // The mode_vibrate checkbox serves as the notification box. It stays disabled until
        // three_call is chosen.
        CheckBox box = (CheckBox) mode.findViewById(R.id.mode_vibrate);
        assertFalse(box.isEnabled());
        mode.findViewById(R.id.three_call).performClick();
        assertTrue(box.isEnabled());
        box.setChecked(true);
        // Switching to two_call clears a box that was already ticked, so the box has to be ticked
        // again after going back to three_call.
        mode.findViewById(R.id.two_call).performClick();
        assertFalse(box.isChecked());
        mode.findViewById(R.id.three_call).performClick();
        box.setChecked(true);
        press(mode, AlertDialog.BUTTON_POSITIVE);

        assertEquals(activity.getString(R.string.three_call), ((TextView) activity.findViewById(R.id.phone_mode_text)).getText().toString());
        Call call = returned();
        // The positive button stores phone type 3 together with the notification flag, and the
        // mode text shows the three_call label.
        assertEquals(3, call.getPhoneType());
        assertTrue(call.isShowNotification());
    }
}
