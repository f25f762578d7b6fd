/*
 * One tick of a three-step highlight cycle over the poll thread's activity, posted to the UI
 * thread. Each tick recolors the icon lit on the previous step, tints the icon at currentPage with
 * shadeColors[currentPage], then advances currentPage and wraps it at 3, so dialerIcons,
 * bottomIcons and shadeColors each need at least three entries.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.PorterDuff;

class ColorCycleTask implements Runnable {
    final GS3PollThread owner;

    ColorCycleTask(GS3PollThread threadInstance) {
        owner = threadInstance;
    }

    @Override
    public void run() {
        // Page 0 recolors icon 2 with shadeColors[1]; pages 1 and 2 recolor icons 0 and 1 with
        // shadeColor and shadeColors[0].
        if (owner.activity.currentPage == 0) {
            owner.activity.dialerIcons[2].setColorFilter(Color.parseColor(owner.activity.shadeColors[1]),
                    PorterDuff.Mode.SRC_ATOP);
            owner.activity.bottomIcons[2].setColorFilter(Color.parseColor(owner.activity.shadeColors[1]),
                    PorterDuff.Mode.SRC_ATOP);
        } else if (owner.activity.currentPage == 1) {
            owner.activity.dialerIcons[0].setColorFilter(Color.parseColor(owner.activity.shadeColor),
                    PorterDuff.Mode.SRC_ATOP);
            owner.activity.bottomIcons[0].setColorFilter(Color.parseColor(owner.activity.shadeColor),
                    PorterDuff.Mode.SRC_ATOP);
        } else if (owner.activity.currentPage == 2) {
            owner.activity.dialerIcons[1].setColorFilter(Color.parseColor(owner.activity.shadeColors[0]),
                    PorterDuff.Mode.SRC_ATOP);
            owner.activity.bottomIcons[1].setColorFilter(Color.parseColor(owner.activity.shadeColors[0]),
                    PorterDuff.Mode.SRC_ATOP);
        }

        // Example: with currentPage 1, icon 0 takes shadeColor, icon 1 takes shadeColors[1], and
        // currentPage then becomes 2.
        owner.activity.dialerIcons[owner.activity.currentPage].setColorFilter(Color.parseColor(owner.activity.shadeColors[owner.activity.currentPage]),
                PorterDuff.Mode.SRC_ATOP);
        owner.activity.bottomIcons[owner.activity.currentPage].setColorFilter(Color.parseColor(owner.activity.shadeColors[owner.activity.currentPage]),
                PorterDuff.Mode.SRC_ATOP);

        owner.activity.currentPage++;

        // After page 2 the index reaches 3 and is reset to 0.
        if (owner.activity.currentPage >= 3) {
            owner.activity.currentPage = 0;
        }
    }
}
