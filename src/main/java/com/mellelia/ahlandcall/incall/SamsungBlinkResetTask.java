package com.mellelia.ahlandcall.incall;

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
    // The resting background depends on the Samsung layout flag.
    if (CallAlarm.useSamsungLayout)
    {
      thread.activity.avatarView.setBackgroundResource(2130838191);
      return;
    }
    thread.activity.avatarView.setBackgroundResource(2130838204);
  }
}
