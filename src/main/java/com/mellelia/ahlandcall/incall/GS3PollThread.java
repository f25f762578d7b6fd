/*
 * Background loop that posts a ColorCycleTask to the activity's UI thread every 250 ms while
 * photoFetching stays true.
 */
package com.mellelia.ahlandcall.incall;

class GS3PollThread extends Thread
{
  final InCallActivitySamsungGS3 activity;

  GS3PollThread(InCallActivitySamsungGS3 activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // The flag is checked before the sleep, so one more task can be posted after it turns false.
    while (activity.photoFetching)
      try
      {
        Thread.sleep(250L);
        activity.runOnUiThread(new ColorCycleTask(this));
      }
      catch (InterruptedException e)
      {
        // An interrupt skips that pass's post but does not end the loop; only the flag does.
        e.printStackTrace();
      }
  }
}
