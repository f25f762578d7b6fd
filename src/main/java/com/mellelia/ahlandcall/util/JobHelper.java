/*
 * Schedules and cancels JobScheduler jobs that run JobSchedulerService at a set wall-clock time,
 * carrying the call's ID in the extras. The job id is the uuid cast to int, the same value
 * AlarmScheduler uses as the alarm request code. Below API 21 both methods do nothing, and any
 * Exception or Error is printed and swallowed.
 */
package com.mellelia.ahlandcall.util;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;

import com.mellelia.ahlandcall.services.JobSchedulerService;

public class JobHelper {

    public static void scheduleJob(Context mContext, long callId, long uuid, long createTime){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                ComponentName componentName = new ComponentName(mContext, JobSchedulerService.class);
                JobInfo.Builder builder = new JobInfo.Builder((int) uuid, componentName);
                // Example: createTime = now + 60000 gives a 60000 ms minimum latency and a 60500
                // ms deadline, so the job runs within that half-second window.
                builder.setMinimumLatency(createTime - System.currentTimeMillis());
                builder.setOverrideDeadline((createTime - System.currentTimeMillis()) + 500);
                // Keeps the job across reboots, which the system allows only when the app holds
                // RECEIVE_BOOT_COMPLETED; otherwise scheduling throws and the catch absorbs it.
                builder.setPersisted(true);
                PersistableBundle bundle = new PersistableBundle();
                bundle.putLong("ID", callId);
                builder.setExtras(bundle);
                // A job with the same id replaces any pending one, so rescheduling a call does not
                // create a duplicate.
                jobScheduler.schedule(builder.build());

                Log.e("job", "job add one id = "+callId + "...uuid = "+uuid);
            }

        }catch (Exception e){
            e.printStackTrace();
        }catch (Error error){
            error.printStackTrace();
        }
    }

    public static void cancelJob(Context mContext, long uuid){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Cancelling an id with no pending job has no effect.
                jobScheduler.cancel((int) uuid);
                Log.e("job", "job remove..uuid = "+uuid);
            }
        }catch (Exception e){
            e.printStackTrace();
        }catch (Error error){
            error.printStackTrace();
        }
    }
}
