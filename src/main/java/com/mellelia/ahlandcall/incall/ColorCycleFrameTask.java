/*
 * One tick of a four-step highlight cycle over two parallel icon rows, run on the UI thread each
 * time ColorCycleThread posts it. Each tick recolors the icon lit on the previous step, tints the
 * icon at currentPage with its own shadeColors entry, then advances currentPage and wraps it after
 * 3. It reads and writes the owner activity's currentPage, dialerIcons, bottomIcons and
 * shadeColors, so each of those arrays needs at least four entries.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.PorterDuff;

class ColorCycleFrameTask implements Runnable {
    final ColorCycleThread owner;

    ColorCycleFrameTask(ColorCycleThread threadInstance) {
        owner = threadInstance;
    }

    @Override
    public void run() {
        // Recolors the previous step's icon: page 0 recolors icon 3 with shadeColors[2], and pages
        // 1, 2 and 3 recolor icons 0, 1 and 2 with shadeColor, shadeColors[0] and shadeColors[1].
        if (owner.owner.currentPage == 0) {
            owner.owner.dialerIcons[3].setColorFilter(Color.parseColor(owner.owner.shadeColors[2]),
                    PorterDuff.Mode.SRC_ATOP);
            owner.owner.bottomIcons[3].setColorFilter(Color.parseColor(owner.owner.shadeColors[2]),
                    PorterDuff.Mode.SRC_ATOP);
        } else if (owner.owner.currentPage == 1) {
            owner.owner.dialerIcons[0].setColorFilter(Color.parseColor(owner.owner.shadeColor),
                    PorterDuff.Mode.SRC_ATOP);
            owner.owner.bottomIcons[0].setColorFilter(Color.parseColor(owner.owner.shadeColor),
                    PorterDuff.Mode.SRC_ATOP);
        } else if (owner.owner.currentPage == 2) {
            owner.owner.dialerIcons[1].setColorFilter(Color.parseColor(owner.owner.shadeColors[0]),
                    PorterDuff.Mode.SRC_ATOP);
            owner.owner.bottomIcons[1].setColorFilter(Color.parseColor(owner.owner.shadeColors[0]),
                    PorterDuff.Mode.SRC_ATOP);
        } else if (owner.owner.currentPage == 3) {
            owner.owner.dialerIcons[2].setColorFilter(Color.parseColor(owner.owner.shadeColors[1]),
                    PorterDuff.Mode.SRC_ATOP);
            owner.owner.bottomIcons[2].setColorFilter(Color.parseColor(owner.owner.shadeColors[1]),
                    PorterDuff.Mode.SRC_ATOP);
        }

        // Example: with currentPage 2, icon 1 of each row has just taken shadeColors[0] and icon 2
        // now takes shadeColors[2]; Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        owner.owner.dialerIcons[owner.owner.currentPage].setColorFilter(Color.parseColor(owner.owner.shadeColors[owner.owner.currentPage]),
                PorterDuff.Mode.SRC_ATOP);
        owner.owner.bottomIcons[owner.owner.currentPage].setColorFilter(Color.parseColor(owner.owner.shadeColors[owner.owner.currentPage]),
                PorterDuff.Mode.SRC_ATOP);

        // Changed only on the UI thread, so ticks run one after another; 3 becomes 4 here and
        // wraps to 0.
        owner.owner.currentPage++;

        if (owner.owner.currentPage >= 4) {
            owner.owner.currentPage = 0;
        }
    }
}
