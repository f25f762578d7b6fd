/*
 * Background loop that posts a SamsungBlinkTask every 250 ms while fallbackShown is true, and once
 * the flag clears, posts a reset task that restores the avatar.
 */
package com.mellelia.ahlandcall.incall;

class SamsungBlinkThread extends Thread
{
  final InCallActivitySamsung activity;

  SamsungBlinkThread(InCallActivitySamsung activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void run()
  {
    while (activity.fallbackShown)
    {
      try
      {
        Thread.sleep(250L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      // This post sits outside the try block, so a tick still runs after an interrupt.
      activity.runOnUiThread(new SamsungBlinkTask(this));
    }
    // This runs only after the loop exits, so the reset step comes last in the UI queue.
    activity.runOnUiThread(new SamsungBlinkResetTask(this));
  }
}
