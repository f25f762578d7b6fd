/*
 * Turns stored calls into wake-up alarms and JobScheduler jobs, and removes them again. A call is
 * looked up through CallDao first with the flag true, then false, and counts as missing when it is
 * null or its start time is 0. Its start time travels as the ID extra. Its end time, plus the
 * repetition index for repeating calls, is the UUID extra and, cast to int, also the PendingIntent
 * request code and the job id. Cancelling works only by rebuilding an intent with the same action
 * and request code, since extras take no part in PendingIntent matching.
 */
package com.mellelia.ahlandcall.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.Call;

import java.util.ArrayList;

public class AlarmScheduler {

    /**
     * Used by both scheduling and cancelling; if the action changed, cancel could no longer match
     * alarms already set.
     */
    public static String getAlarmAction() {
        return "com.mellelia.ahlandcall.mycallcall";
    }

    public static void scheduleById(Context context, long callId) {
        Call call = CallDao.getInstance().getCallByUuid(context, callId, true);
        if (call == null || call.getStartTime() == 0)
            call = CallDao.getInstance().getCallByUuid(context, callId, false);
        if (call == null || call.getStartTime() == 0) return;
        scheduleAlarm(context, call);
    }

    public static void scheduleAll(Context context) {
        ArrayList<Call> futureCalls = CallDao.getInstance().getFutureCalls(context, true);
        // The false query is used only when the true query returns nothing; the two lists are
        // never merged.
        if (futureCalls.size() == 0)
            futureCalls = CallDao.getInstance().getFutureCalls(context, false);
        for (int i = 0; i < futureCalls.size(); i++) {
            Call futureCall = futureCalls.get(i);
            if (futureCall == null || futureCall.getStartTime() == 0) continue;
            scheduleAlarm(context, futureCall);
            Log.e("future call", new StringBuilder().append(futureCall.getStartTime()).append("..").append(futureCall.getName()).append("..").append(futureCall.getNumber()).toString());
        }
    }

    /**
     * The create time is the trigger time in epoch milliseconds. A time at or before now is
     * written to the call log at once; otherwise one alarm and one job are set per occurrence.
     */
    private static void scheduleAlarm(Context context, Call call) {
        // The call time has already passed: write it to the call log instead of scheduling it.
        if (System.currentTimeMillis() >= call.getCreateTime()) {
            // Type 2 calls are saved unchanged; any other type is saved as type 3 with length 0
            // and the notification flag on.
            if (call.getPhoneType() == 2) {
                AppUtils.saveCallLog(context, call);
                return;
            }
            call.setCreateTime(call.getCreateTime());
            call.setPhoneType(3);
            call.setCallLength(0);
            call.setShowNotification(true);
            AppUtils.saveCallLog(context, call);
            return;
        }
        Intent intent = new Intent();
        intent.setAction(getAlarmAction());
        intent.putExtra("ID", call.getStartTime());
        intent.putExtra("job", false);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (call.getRepeatInterval() != 0) {
            // One alarm per repetition, spaced by the repeat interval in minutes.
            for (int i = 0; i < call.getRepeatCount(); i++) {
                // Distinct ids per repetition keep FLAG_UPDATE_CURRENT from merging them into one
                // PendingIntent: end time 5000 with three repeats gives 5000, 5001 and 5002.
                long endTime = call.getEndTime() + i;
                intent.putExtra("UUID", endTime);
                // Example: interval 15 and i = 2 put this alarm 15 * 2 * 60 * 1000 = 1,800,000 ms
                // after the create time.
                long start = call.getCreateTime() + call.getRepeatInterval() * i * 60 * 1000;
                // The long id is cut to int here, and the same way when cancelling, so both sides
                // compute the same request code.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) endTime, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // From API 23 on, setExactAndAllowWhileIdle fires at the exact time even in Doze;
                // older versions use set.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, start, pendingIntent);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, start, pendingIntent);
                }

                // The job gets the same id as the alarm, so cancelCall can remove both by one
                // value.
                JobHelper.scheduleJob(context, call.getStartTime(), endTime, start);
            }
        } else {
            intent.putExtra("UUID", call.getEndTime());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) call.getEndTime(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, call.getCreateTime(), pendingIntent);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, call.getCreateTime(), pendingIntent);
            }

            JobHelper.scheduleJob(context, call.getStartTime(), call.getEndTime(), call.getCreateTime());
        }
    }

    /**
     * Cancels only the alarm with this action and request code (int) uuid, not the matching job;
     * the extras are set but ignored when matching.
     */
    public static void cancelAlarm(Context context, long callId, long uuid) {
        Intent intent = new Intent();
        intent.setAction(getAlarmAction());
        intent.putExtra("ID", callId);
        intent.putExtra("UUID", uuid);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) uuid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent);

        Log.e("job", "remove alarm id = "+callId + "...uuid = "+uuid);
    }

    public static void noOp() {
    }

    public static void cancelCall(Context pContext, long uuid) {
        CallDao callDao = CallDao.getInstance();
        // The record is read before deletion because its end time and repeat count decide which
        // alarms to cancel.
        Call pCall = callDao.getCallByUuid(pContext, uuid, true);
        if (pCall == null || pCall.getStartTime() == 0)
            pCall = CallDao.getInstance().getCallByUuid(pContext, uuid, false);
        if (pCall == null || pCall.getStartTime() == 0) return;
        CallDao.getInstance().deleteCallByUuid(pContext, uuid);

        Intent intent = new Intent();
        intent.setAction(AlarmScheduler.getAlarmAction());
        intent.putExtra("ID", pCall.getStartTime());
        AlarmManager mAlarmManager = (AlarmManager) pContext.getSystemService(Context.ALARM_SERVICE);
        if (pCall.getRepeatInterval() == 0) {
            intent.putExtra("UUID", pCall.getEndTime());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(pContext,(int)uuid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mAlarmManager.cancel(pendingIntent);

            JobHelper.cancelJob(pContext, pCall.getEndTime());
        } else {
            // Rebuilds the same end time + i ids that scheduleAlarm used, cancelling each alarm
            // and its job.
            for (int i = 0; i < pCall.getRepeatCount(); i++) {
                long newUUID = pCall.getEndTime() + i;
                intent.putExtra("UUID", newUUID);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(pContext, (int) newUUID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mAlarmManager.cancel(pendingIntent);

                JobHelper.cancelJob(pContext, newUUID);
            }
        }
    }
}
