/*
 * Fires scheduled calls at CallAlarm and checks where each one goes. Calls are stored through
 * CallDao and scheduled with AlarmScheduler.scheduleById, which gives each call both an alarm and
 * a pending job; whichever fires first cancels the other. Type 1 opens InCallActivity and type 2
 * only logs a 10 s outgoing row. Type 3, or any call firing while CallAlarm.inCallShowing is set,
 * logs a missed row with one notification. A call deleted before its alarm fires starts nothing
 * and logs nothing. Call-log rows are observed as insert statements on the shadow content
 * resolver.
 */
package com.mellelia.ahlandcall.incall;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;

import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.AlarmScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** CallAlarm's own rules: the twin entry, the types that are only logged, a busy or deleted call. */
@RunWith(RobolectricTestRunner.class)
public class CallAlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowContentResolver resolver = shadowOf(app.getContentResolver());
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Before
    public void setUp() {
        // The flag is static, so a value left by an earlier test would send the next call down the
        // busy path.
        CallAlarm.inCallShowing = false;
    }

    /**
     * Stores a call due in one minute under the given key and schedules it; the notification flag
     * is set only for type 3.
     */
    private void schedule(long uuid, int phoneType) {
        Call call = new Call();
        call.setName("Bea");
        call.setNumber("5550199");
        call.setPhoneType(phoneType);
        call.setShowNotification(phoneType == 3);
        call.setEndTime(uuid);
        call.setCreateTime(System.currentTimeMillis() + 60000);
        CallDao.getInstance().insertCall(app, call);
        AlarmScheduler.scheduleById(app, uuid);
    }

    /**
     * Finds the scheduled PendingIntent whose request code equals the key cast to int, or null if
     * there is none. The tests rely on alarms being keyed this way.
     */
    private PendingIntent alarm(long uuid) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms())
            if (shadowOf(a.operation).getRequestCode() == (int) uuid) return a.operation;
        return null;
    }

    /**
     * Sends the alarm as the system would, drains CallAlarm's work and returns the activity it
     * started, or null.
     */
    private Intent fireAlarm(long uuid) throws Exception {
        alarm(uuid).send();
        InCallStylesTest.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void alarmCancelsItsJobAndJobCancelsItsAlarm() throws Exception {
        schedule(71, 1);
        assertEquals(1, jobs.getAllPendingJobs().size());
        fireAlarm(71);
        // Firing the alarm must cancel the job scheduled for the same call.
        assertEquals(0, jobs.getAllPendingJobs().size());

        // Cleared again so the second call is not treated as busy.
        CallAlarm.inCallShowing = false;
        schedule(72, 1);
        // The only pending job belongs to the second call, because the first call's job was
        // cancelled when its alarm fired.
        JobInfo job = jobs.getAllPendingJobs().get(0);
        // What JobSchedulerService.onStartJob broadcasts for this job.
        app.sendBroadcast(new Intent(AlarmScheduler.getAlarmAction()).putExtra("UUID", 1L * job.getId())
                .putExtra("ID", job.getExtras().getLong("ID", 0)).putExtra("job", true));
        InCallStylesTest.idle();
        // No alarm remains for key 72, so the job path cancelled it and still opened the call
        // screen.
        assertNull(alarm(72));
        assertEquals(InCallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outgoingCallIsOnlyLogged() throws Exception {
        schedule(73, 2);
        // Rows inserted so far, so awaitRow can wait for exactly one more.
        int rows = resolver.getInsertStatements().size();
        assertNull(fireAlarm(73));
        ContentValues row = InCallStylesTest.awaitRow(resolver, rows, "outgoing");
        assertEquals(CallLog.Calls.OUTGOING_TYPE, (int) row.getAsInteger(CallLog.Calls.TYPE));
        assertEquals(10, (int) row.getAsInteger(CallLog.Calls.DURATION));
    }

    @Test
    public void missedTypeAndCallWhileAScreenShowsAreLoggedMissed() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        schedule(74, 3);
        int rows = resolver.getInsertStatements().size();
        assertNull(fireAlarm(74));
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) InCallStylesTest.awaitRow(resolver, rows, "missed").getAsInteger(CallLog.Calls.TYPE));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        // Clearing the first notification makes the count below belong to the busy call alone.
        nm.cancelAll();
        schedule(75, 1);
        // Set after scheduling, so the flag only matters when the alarm fires: the call is logged
        // missed instead of opening a screen.
        CallAlarm.inCallShowing = true;
        rows = resolver.getInsertStatements().size();
        assertNull(fireAlarm(75));
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) InCallStylesTest.awaitRow(resolver, rows, "busy").getAsInteger(CallLog.Calls.TYPE));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void deletedCallOpensNothing() throws Exception {
        schedule(76, 1);
        PendingIntent pending = alarm(76);
        // Deleting the call leaves its alarm in place, so the receiver must cope with finding no
        // call.
        CallDao.getInstance().deleteCallByUuid(app, 76);
        int rows = resolver.getInsertStatements().size();
        pending.send();
        InCallStylesTest.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Logging can finish after the main looper is idle, as awaitRow's polling allows, so a
        // short real wait gives a late insert time to show up before asserting that none did.
        Thread.sleep(100);
        assertEquals(rows, resolver.getInsertStatements().size());
    }
}
