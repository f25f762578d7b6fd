/*
 * UI-thread step that puts the Samsung avatar back on a resting background, choosing the alarm
 * variant when CallAlarm.useSamsungLayout is set.
 */
package com.mellelia.ahlandcall.incall;

import com.mellelia.ahlandcall.R;

class SamsungBlinkResetTask
  implements Runnable
{
  final SamsungBlinkThread thread;

  SamsungBlinkResetTask(SamsungBlinkThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    // A static flag shared with CallAlarm picks between the two drawable sets.
    if (CallAlarm.useSamsungLayout)
    {
      thread.activity.avatarView.setBackgroundResource(R.drawable.incall_samsung_avatar_rest_alarm);
      return;
    }
    thread.activity.avatarView.setBackgroundResource(R.drawable.incall_samsung_avatar_rest);
  }
}
