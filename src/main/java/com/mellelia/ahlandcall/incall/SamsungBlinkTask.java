/*
 * UI-thread step of the Samsung avatar animation: it shows iconResIds[state] as the background and
 * then advances state.
 */
package com.mellelia.ahlandcall.incall;

class SamsungBlinkTask
  implements Runnable
{
  final SamsungBlinkThread thread;

  SamsungBlinkTask(SamsungBlinkThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    thread.activity.avatarView.setBackgroundResource(thread.activity.iconResIds[thread.activity.state]);
    thread.activity.state = (1 + thread.activity.state);
    // The state runs from 0 to 6 and wraps, so iconResIds needs at least seven entries; for
    // example, state 6 shows entry 6 and then resets to 0.
    if (thread.activity.state > 6)
      thread.activity.state = 0;
  }
}
