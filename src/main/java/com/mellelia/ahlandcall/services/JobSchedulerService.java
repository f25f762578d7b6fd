/*
 * When the system runs a scheduled job, it sends a broadcast for it. The intent carries the alarm
 * action from AlarmScheduler, the job id as a long "UUID", the "ID" extra copied from the job's
 * extras, and a "job" flag set to true. All the work happens synchronously in onStartJob, and any
 * Exception or Error is only printed. Neither callback asks for the job to be rescheduled.
 */
package com.mellelia.ahlandcall.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.util.Log;

import com.mellelia.ahlandcall.util.AlarmScheduler;

/**
 * JobScheduler 任务服务：任务触发时发送带任务ID的广播
 */
@TargetApi(21)
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        try {
            Log.e("job", "onStartJob "+   params.getExtras().getLong("ID", 0) +  "...uuid = " + params.getJobId());
            Intent bindIntent = new Intent();
            bindIntent.setAction(AlarmScheduler.getAlarmAction());
            // 1L * widens the int job id, so "UUID" is stored as a long extra.
            bindIntent.putExtra("UUID", 1L*params.getJobId());
            bindIntent.putExtra("ID", params.getExtras().getLong("ID", 0));
            bindIntent.putExtra("job", true);
            sendBroadcast(bindIntent);
            jobFinished(params, false);

        } catch (Exception e) {
            e.printStackTrace();
        }catch (Error e){
            e.printStackTrace();
        }

        // 任务已在此处完成，返回false
        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        Log.e("job", "onStopJob " + params.getJobId());
        return false;
    }

}
