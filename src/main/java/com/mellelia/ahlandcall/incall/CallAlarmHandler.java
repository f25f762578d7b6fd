/*
 * Handler bound to a CallAlarm whose handleMessage passes every message straight to the base
 * Handler and does nothing else.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Handler;
import android.os.Message;

class CallAlarmHandler extends Handler
{
  final CallAlarm callAlarm;

  CallAlarmHandler(CallAlarm callAlarm)
  {
    // The no-argument Handler constructor binds to the calling thread's Looper, so this must be
    // created on a thread that has one.
    super();
    this.callAlarm = callAlarm;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
  }
}
