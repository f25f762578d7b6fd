/*
 * Turns a fired alarm, job or widget tap into an incoming-call screen, or into a call-log entry
 * when no screen should be shown. onReceive reads the intent extras and loads the call. For a
 * scheduled call it first cancels the alarm or job that fired it, then loads the call from
 * CallDao; for a widget tap it builds the call from the widget JSON in AppConfig. launchInCall
 * picks the activity class from AppUtils.getCallPage, and sets the static layout flags that the
 * chosen screen reads. The static inCallShowing flag is shared with the rest of the process, so a
 * second alarm that arrives while a screen is up is only logged.
 */
package com.mellelia.ahlandcall.incall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.util.Analytics;
import com.mellelia.ahlandcall.util.AlarmScheduler;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.JobHelper;
import com.mellelia.ahlandcall.util.WakeLockUtils;

public class CallAlarm extends BroadcastReceiver {

    /**
     * Set to true by launchInCall; while it stays true, later alarms are saved to the call log
     * instead of opening a second screen.
     */
    public static boolean inCallShowing = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // When an extra is missing, its default applies: a missing ID gives 0, which makes a
        // non-widget broadcast return early.
        Call call = null;
        long item_ID = intent.getLongExtra("ID", 0);
        long cancelID = intent.getLongExtra("UUID", 0);
        boolean useAlarm = intent.getBooleanExtra("job", false);
        boolean widget = intent.getBooleanExtra("isWidget", false);
        // Widget taps skip the ID check and the cancel step, so item_ID can stay 0 on this path.
        if (widget) {
            call = new Call();
            call.fromJson(AppConfig.getInstance(context).getWidgetUser());
        } else {
            if (item_ID == 0) return;
            // The "job" extra selects the cancel path: true cancels the alarm keyed by ID and
            // UUID, and false cancels the job keyed by UUID alone.
            if (useAlarm) {
                AlarmScheduler.cancelAlarm(context, item_ID, cancelID);
            } else {
                JobHelper.cancelJob(context, cancelID);
            }
            call = CallDao.getInstance().getCallById(context, item_ID);
            // The pending alarm or job is already cancelled at this point, so a missing row or a
            // zero start time ends the broadcast with nothing left scheduled.
            if (call == null || call.getStartTime() == 0) {
                return;
            }
            // Calls of phone type 2 or 3 never open a screen; they are stamped with the current
            // time and written to the call log.
            if (call.getPhoneType() == 2 || call.getPhoneType() == 3) {
                call.setCreateTime(System.currentTimeMillis());
                AppUtils.saveCallLog(context, call);
                return;
            }
        }
        // A call screen is already showing, so this call is only logged
        if (inCallShowing) {
            // The blocked call is logged as phone type 3 with zero length, and with its
            // notification flag set.
            call.setCreateTime(System.currentTimeMillis());
            call.setPhoneType(3);
            call.setCallLength(0);
            call.setShowNotification(true);
            AppUtils.saveCallLog(context, call);
            return;
        } else {
            // Widget launches go through the handler, which runs CallAlarmTask after 2000 ms;
            // every other launch opens the screen at once with isFake false.
            if (widget && delayHandler != null) {
                delayHandler.postDelayed(new CallAlarmTask(this, context, item_ID), 2000);
            } else {
                launchInCall(context, item_ID, false);
            }
        }
    }

    /**
     * Built with this receiver, so the delayed CallAlarmTask can reach back into the same
     * instance.
     */
    private Handler delayHandler = new CallAlarmHandler(this);

    /**
     * Order matters: the four static layout flags are cleared first so that at most one case below
     * can set one. A page value that matches no case keeps the default InCallActivity with every
     * flag false.
     */
    final void launchInCall(Context context, long item_ID, boolean isFake) {
        inCallShowing = true;
        samsungVariant = false;
        useSamsungLayout = false;
        useDarkLayout = false;
        useSamsungBigLayout = false;
        Intent callScreen = new Intent(context, InCallActivity.class);
        switch (AppUtils.getCallPage(context)) {
            case 27:
                callScreen = new Intent(context, InCallActivity70_1.class);
                break;
            case 26:
                callScreen = new Intent(context, InCallActivity60.class);
                break;
            case 25:
                callScreen = new Intent(context, InCallActivityXiaoMi.class);
                break;
            case 31:
                callScreen = new Intent(context, InCallActivityXiaoMi60.class);
                break;
            case 32:
                callScreen = new Intent(context, InCallActivitySamsungGS7.class);
                break;
            case 24:
                callScreen = new Intent(context, InCallActivitySamsungS6.class);
                break;
            case 23:
                callScreen = new Intent(context, InCallActivitySamsungNote4.class);
                break;
            case 22:
                // Page 22 shares InCallActivity44 with page 16 and differs from it only by this
                // flag.
                useSamsungBigLayout = true;
                callScreen = new Intent(context, InCallActivity44.class);
                break;
            case 21:
                callScreen = new Intent(context, InCallActivitySamsungGS5.class);
                break;
            case 20:
                callScreen = new Intent(context, InCallActivitySonyL36H.class);
                break;
            case 19:
                callScreen = new Intent(context, InCallActivitySamsungFor5360.class);
                break;
            case 18:
                useSamsungLayout = true;
                callScreen = new Intent(context, InCallActivitySamsung.class);
                break;
            case 17:
                callScreen = new Intent(context, InCallActivityLG_G2.class);
                break;
            case 16:
                callScreen = new Intent(context, InCallActivity44.class);
                break;
            case 15:
                callScreen = new Intent(context, InCallActivityHTCOneX.class);
                break;
            case 14:
                callScreen = new Intent(context, InCallActivitySamsungNote3.class);
                break;
            case 13:
                callScreen = new Intent(context, InCallActivityHTCOne.class);
                break;
            case 12:
                callScreen = new Intent(context, InCallActivitySamsungGS4.class);
                break;
            case 11:
                callScreen = new Intent(context, InCallActivity41.class);
                break;
            case 10:
                callScreen = new Intent(context, InCallActivitySony.class);
                break;
            case 9:
                // Pages 0, 1, 2 and 9 all open InCallActivity; only 0 and 9 turn on the dark
                // layout.
                useDarkLayout = true;
                callScreen = new Intent(context, InCallActivity.class);
                break;
            case 8:
                callScreen = new Intent(context, InCallActivitySamsungNote2.class);
                break;
            case 7:
                callScreen = new Intent(context, InCallActivitySamsungGS3.class);
                break;
            case 6:
                samsungVariant = true;
                callScreen = new Intent(context, InCallActivitySamsung.class);
                break;
            case 5:
                samsungVariant = false;
                callScreen = new Intent(context, InCallActivitySamsung.class);
                break;
            case 4:
                callScreen = new Intent(context, InCallActivityHTC.class);
                break;
            case 3:
                callScreen = new Intent(context, InCallActivity40.class);
                break;
            case 2:
                useDarkLayout = false;
                callScreen = new Intent(context, InCallActivity.class);
                break;
            case 1:
                callScreen = new Intent(context, InCallActivity.class);
                break;
            case 0:
                useDarkLayout = true;
                callScreen = new Intent(context, InCallActivity.class);
                break;
            case 28:
                callScreen = new Intent(context, InCallActivitySamsungNote5.class);
                break;
            case 29:
                callScreen = new Intent(context, InCallActivityHuaWei.class);
                break;
            case 30:
                callScreen = new Intent(context, InCallActivityAsus.class);
                break;
        }
        // The device is woken before the activity starts, so the screen can appear over a sleeping
        // phone.
        WakeLockUtils.getInstance().startDevice(context);
        // Required because the start comes from a receiver context, which has no task of its own.
        callScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callScreen.putExtra("ID", item_ID);
        // The widget flag travels to the screen as "isWidget", next to the call ID under "ID".
        callScreen.putExtra("isWidget", isFake);
        context.startActivity(callScreen);
        // Sends the model name for the current call page to analytics after the screen has
        // started.
        Analytics.sendEvent(context, "select UI", AppUtils.getPhoneModelName(context, AppUtils.getCallPage(context)), "");

    }

    /**
     * These static flags are shared with the whole process and are read by the call screens. For
     * example, InCallActivity reads useDarkLayout in onResume and startCall. launchInCall rewrites
     * them on every launch.
     */
    public static boolean useDarkLayout = false;
    public static boolean useSamsungLayout = false;
    public static boolean useSamsungBigLayout = false;
    public static boolean samsungVariant = false;
}
