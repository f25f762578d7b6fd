/*
 * Robolectric tests of the page that picks a call-screen style. A tap on a grid entry either saves
 * that style and closes the page, or, for entry 0, opens a screenshot page whose send button
 * starts a mail intent. androidTab finds the ScreenPickerFragment whose arguments hold index 0,
 * and androidGrid returns its grid view.
 */
package com.mellelia.ahlandcall.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.fragment.ScreenPickerFragment;
import com.mellelia.ahlandcall.obj.Ui;
import com.mellelia.ahlandcall.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The call-screen style picker and its "my phone is not listed" page. */
@RunWith(RobolectricTestRunner.class)
public class SelectCallPageActivityTest {

    /**
     * More than one ScreenPickerFragment can be attached; only the one with argument index 0 is
     * used, and the test fails if none is found.
     */
    private static Fragment androidTab(SelectCallPageActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScreenPickerFragment && f.getArguments().getInt("index") == 0) return f;
        }
        throw new AssertionError("no Android tab");
    }

    private static GridView androidGrid(SelectCallPageActivity activity) {
        return (GridView) androidTab(activity).getView().findViewById(R.id.gridview_ui_list);
    }

    @Test
    public void styleChosenInThePickerIsSaved() {
        SelectCallPageActivity activity = Robolectric.buildActivity(SelectCallPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = androidGrid(activity);
        @SuppressWarnings("unchecked")
        List<Ui> items = (List<Ui>) androidTab(activity).getArguments().getSerializable("array");
        grid.performItemClick(null, 2, 0);
        // The saved call page must equal the height value of the tapped Ui, and the picker must be
        // finishing.
        assertEquals(items.get(2).getHeight(), AppUtils.getCallPage(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notListedEntryOpensTheScreenshotPageWhichSendsAMail() {
        SelectCallPageActivity activity = Robolectric.buildActivity(SelectCallPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 opens ScreenShotActivity instead of saving a style.
        androidGrid(activity).performItemClick(null, 0, 0);
        Intent shot = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenShotActivity.class.getName(), shot.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ScreenShotActivity.class, shot).setup().get();
        page.findViewById(R.id.send_button).performClick();
        // The send button starts an ACTION_SEND intent whose text contains the model_name string.
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(page.getString(R.string.model_name)));
    }
}
