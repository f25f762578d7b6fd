/*
 * Checks how AlarmScheduler turns stored calls into alarms, reading the results from Robolectric's
 * shadow AlarmManager and NotificationManager. Each test first writes a Call through CallDao and
 * only then asks the scheduler to act, so the scheduler works from the stored row rather than from
 * an object handed to it. A future call gets one alarm at its create time that carries its id. A
 * call already in the past is reported through a notification instead. A repeating call gets one
 * alarm per repeat, and cancelCall removes all of them together with the row.
 */
package com.mellelia.ahlandcall.util;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The id goes into the end-time field and the trigger time into the create time; scheduleById
     * and cancelCall are then called with that same id value, which is what these tests expect
     * them to match on.
     */
    private Call store(String name, long uuid, long when) {
        Call call = new Call();
        call.setName(name);
        call.setEndTime(uuid);
        call.setCreateTime(when);
        CallDao.getInstance().insertCall(ctx, call);
        return call;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void futureCallGetsAlarmWithItsIds() {
        long when = System.currentTimeMillis() + 600000;
        store("Bob", 4242, when);
        AlarmScheduler.scheduleById(ctx, 4242);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(when, alarm.triggerAtTime);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmScheduler.getAlarmAction(), fired.getAction());
        assertEquals(4242L, fired.getLongExtra("UUID", 0));
    }

    @Test
    public void pastCallIsLoggedAsMissedInsteadOfScheduled() {
        // One minute in the past: the test expects no alarm at all and exactly one posted
        // notification.
        store("Late", 5151, System.currentTimeMillis() - 60000);
        AlarmScheduler.scheduleById(ctx, 5151);
        assertEquals(0, alarms().getScheduledAlarms().size());
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void repeatingCallGetsOneAlarmPerRepeatAndCancelRemovesAll() {
        Call call = new Call();
        call.setEndTime(9000);
        call.setCreateTime(System.currentTimeMillis() + 600000);
        call.setRepeatInterval(5);
        call.setRepeatCount(3);
        CallDao.getInstance().insertCall(ctx, call);
        AlarmScheduler.scheduleAll(ctx);
        assertEquals(3, alarms().getScheduledAlarms().size());
        AlarmScheduler.cancelCall(ctx, 9000);
        assertEquals(0, alarms().getScheduledAlarms().size());
        assertEquals(0, CallDao.getInstance().getAllCalls(ctx).size());
    }
}
