/*
 * Runnable that calls launchInCall on the stored alarm with its context and delay, passing true,
 * but only while no in-call screen is marked as showing.
 */
package com.mellelia.ahlandcall.incall;

import android.content.Context;

class CallAlarmTask implements Runnable
{
	final CallAlarm alarm;
	final Context context;
	final long delayMillis;
	
	CallAlarmTask(CallAlarm alarm, Context context, long delayMillis)
	{
		this.alarm = alarm;
		this.context = context;
		this.delayMillis = delayMillis;
	}
	
	@Override
	public void run()
	{
		// IncallBaseActivity sets this static flag in onResume and clears it in onPause, endCall
		// and onDestroy.
		if (!CallAlarm.inCallShowing)
		{
			alarm.launchInCall(context, delayMillis, true);
		}
	}
}
