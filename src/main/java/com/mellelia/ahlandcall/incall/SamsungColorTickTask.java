/*
 * UI-thread step of a three-position color cycle over dotIcons and dotIconsAlt. Each run recolors
 * the pair from the step before, colors the pair at pageIndex with tintColors[pageIndex], and then
 * advances pageIndex through 0, 1, 2.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.PorterDuff;

class SamsungColorTickTask
  implements Runnable
{
  final SamsungPollThread thread;

  SamsungColorTickTask(SamsungPollThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    // Restore the previously highlighted dot before highlighting the current one
    if (thread.activity.pageIndex == 0)
    {
      // Trace at index 0: pair 2 gets tintColors[1], pair 0 gets tintColors[0], and the index
      // becomes 1. Both icon arrays and tintColors need at least three entries.
      thread.activity.dotIcons[2].setColorFilter(Color.parseColor(thread.activity.tintColors[1]), PorterDuff.Mode.SRC_ATOP);
      thread.activity.dotIconsAlt[2].setColorFilter(Color.parseColor(thread.activity.tintColors[1]), PorterDuff.Mode.SRC_ATOP);
    }
    else if (thread.activity.pageIndex == 1)
    {
      // At index 1, pair 0 gets the separate tintColor field, and pair 1 is then given
      // tintColors[1].
      thread.activity.dotIcons[0].setColorFilter(Color.parseColor(thread.activity.tintColor), PorterDuff.Mode.SRC_ATOP);
      thread.activity.dotIconsAlt[0].setColorFilter(Color.parseColor(thread.activity.tintColor), PorterDuff.Mode.SRC_ATOP);
    }
    else if (thread.activity.pageIndex == 2)
    {
      thread.activity.dotIcons[1].setColorFilter(Color.parseColor(thread.activity.tintColors[0]), PorterDuff.Mode.SRC_ATOP);
      thread.activity.dotIconsAlt[1].setColorFilter(Color.parseColor(thread.activity.tintColors[0]), PorterDuff.Mode.SRC_ATOP);
    }
    // An unparseable color string makes Color.parseColor throw IllegalArgumentException on the UI
    // thread.
    thread.activity.dotIcons[thread.activity.pageIndex].setColorFilter(Color.parseColor(thread.activity.tintColors[thread.activity.pageIndex]), PorterDuff.Mode.SRC_ATOP);
    thread.activity.dotIconsAlt[thread.activity.pageIndex].setColorFilter(Color.parseColor(thread.activity.tintColors[thread.activity.pageIndex]), PorterDuff.Mode.SRC_ATOP);
    thread.activity.pageIndex = (1 + thread.activity.pageIndex);
    // The index wraps from 3 back to 0, so the next run starts over at pair 0.
    if (thread.activity.pageIndex >= 3)
      thread.activity.pageIndex = 0;
  }
}
