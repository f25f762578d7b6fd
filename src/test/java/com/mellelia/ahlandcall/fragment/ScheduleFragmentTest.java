/*
 * Seeds one future call with its alarm and one future message, then opens the main activity on the
 * third pager page. It checks the scheduled list: the message due in 120 s is listed above the
 * call due in 60 s, and the call row's time and date match DateTimeFormatter for
 * BaseActivity.locale. A tap opens EditActivity with model 0. A long tap deletes only after the
 * dialog's positive button, removing both the stored call and its alarm.
 */
package com.mellelia.ahlandcall.fragment;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.FakeCallActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.menu.EditActivity;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.obj.Msg;
import com.mellelia.ahlandcall.util.AlarmScheduler;
import com.mellelia.ahlandcall.util.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    /**
     * Builds a fresh row straight from the adapter and reads its contact text, so it works whether
     * or not the ListView has laid that row out.
     */
    private static String rowTitle(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.call_item_contact_view)).getText().toString();
    }

    @Test
    public void listsNewestFirstOpensEditAndDeletesAfterConfirm() {
        Context ctx = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        Call call = new Call();
        call.setName("Old call");
        call.setEndTime(8001);
        call.setCreateTime(now + 60000);
        CallDao.getInstance().insertCall(ctx, call);
        // Runs before the message is inserted, so the single scheduled alarm counted later belongs
        // to the call.
        AlarmScheduler.scheduleAll(ctx);
        Msg msg = new Msg();
        msg.setName("New msg");
        msg.setNumber("555");
        msg.setExpireTime(now + 120000);
        CallDao.getInstance().insertMessage(ctx, msg);

        FakeCallActivity main = Robolectric.buildActivity(FakeCallActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Draining the page change lets the schedule fragment build and fill its list.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) main.findViewById(R.id.listview_scheduled);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("New msg", rowTitle(list, 0));
        assertEquals("Old call", rowTitle(list, 1));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(DateTimeFormatter.formatTime(ctx, now + 60000, BaseActivity.locale),
                ((TextView) row.findViewById(R.id.call_item_time_view)).getText().toString());
        assertEquals(DateTimeFormatter.formatDate(ctx, now + 60000, BaseActivity.locale),
                ((TextView) row.findViewById(R.id.call_item_date_view)).getText().toString());

        // a tap opens the call in EditActivity (model 0)
        list.performItemClick(null, 1, 1);
        // The tap's activity start is recorded on the activity's shadow, not the application's.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(0, edit.getIntExtra("model", -1));

        // a long tap asks first; Delete removes the row and its alarm
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // Baseline of one alarm, so the final zero shows the delete cancelled it.
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        // The long tap alone only opens the confirmation dialog, so both rows are still listed.
        assertEquals(2, list.getAdapter().getCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion and the list refresh complete on the looper before the counts are read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(0, CallDao.getInstance().getAllCalls(ctx).size());
        assertEquals(0, shadowOf(am).getScheduledAlarms().size());
    }
}
