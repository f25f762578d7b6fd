/*
 * Background loop that posts a SamsungColorTickTask to the UI thread every 250 ms while ringing
 * stays true.
 */
package com.mellelia.ahlandcall.incall;

class SamsungPollThread extends Thread
{
  final InCallActivitySamsung activity;

  SamsungPollThread(InCallActivitySamsung activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // The flag is read before the sleep, so one tick may still be posted after it turns false.
    while (activity.ringing)
      try
      {
        Thread.sleep(250L);
        activity.runOnUiThread(new SamsungColorTickTask(this));
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
  }
}
