package com.mellelia.ahlandcall.incall;

/**
 * Background loop that posts a Samsung5360ColorTask to the UI thread every 250 ms for as long as
 * callActive2 is true.
 */
class Samsung5360ColorThread extends Thread
{
  final InCallActivitySamsungFor5360 activity;

  Samsung5360ColorThread(InCallActivitySamsungFor5360 activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // The flag is checked before the sleep, so one task can still be posted after it clears.
    while (activity.callActive2)
      try
      {
        Thread.sleep(250L);
        activity.runOnUiThread(new Samsung5360ColorTask(this));
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
  }
}
