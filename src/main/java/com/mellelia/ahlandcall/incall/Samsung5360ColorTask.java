/*
 * UI-thread step of a three-position color cycle over dialerIcons and bottomIcons. Each run
 * recolors one icon pair from the step before, colors the pair at currentPage with its own shade,
 * and then advances currentPage through 0, 1, 2.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.PorterDuff;

class Samsung5360ColorTask
  implements Runnable
{
  final Samsung5360ColorThread thread;

  Samsung5360ColorTask(Samsung5360ColorThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    // Restore the previously highlighted icons before highlighting the current ones
    if (thread.activity.currentPage == 0)
    {
      // Trace at page 0: pair 2 gets shadeColors[1], then pair 0 gets shadeColors[0] and the page
      // becomes 1. Both icon arrays and shadeColors need at least three entries.
      thread.activity.dialerIcons[2].setColorFilter(Color.parseColor(thread.activity.shadeColors[1]), PorterDuff.Mode.SRC_ATOP);
      thread.activity.bottomIcons[2].setColorFilter(Color.parseColor(thread.activity.shadeColors[1]), PorterDuff.Mode.SRC_ATOP);
    }
    else if (thread.activity.currentPage == 1)
    {
      // At page 1, pair 0 gets shadeColor rather than an entry of shadeColors, and then pair 1
      // gets shadeColors[1].
      thread.activity.dialerIcons[0].setColorFilter(Color.parseColor(thread.activity.shadeColor), PorterDuff.Mode.SRC_ATOP);
      thread.activity.bottomIcons[0].setColorFilter(Color.parseColor(thread.activity.shadeColor), PorterDuff.Mode.SRC_ATOP);
    }
    else if (thread.activity.currentPage == 2)
    {
      thread.activity.dialerIcons[1].setColorFilter(Color.parseColor(thread.activity.shadeColors[0]), PorterDuff.Mode.SRC_ATOP);
      thread.activity.bottomIcons[1].setColorFilter(Color.parseColor(thread.activity.shadeColors[0]), PorterDuff.Mode.SRC_ATOP);
    }
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which would
    // stop this run on the UI thread.
    thread.activity.dialerIcons[thread.activity.currentPage].setColorFilter(Color.parseColor(thread.activity.shadeColors[thread.activity.currentPage]), PorterDuff.Mode.SRC_ATOP);
    thread.activity.bottomIcons[thread.activity.currentPage].setColorFilter(Color.parseColor(thread.activity.shadeColors[thread.activity.currentPage]), PorterDuff.Mode.SRC_ATOP);
    // Advancing from 2 gives 3, which wraps to 0, so the index stays within 0 to 2.
    thread.activity.currentPage = (1 + thread.activity.currentPage);
    if (thread.activity.currentPage >= 3)
      thread.activity.currentPage = 0;
  }
}
