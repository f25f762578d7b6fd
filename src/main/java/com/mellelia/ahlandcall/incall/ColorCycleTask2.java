/*
 * One UI-thread step of a four-slot highlight cycle over the photo and action icons. The slot
 * before the current one is recolored with the color one index lower than its own: slot 0 gets
 * overlayColor, and slot k gets overlayColors[k-1]. The current slot then gets
 * overlayColors[pageCounter], and the counter advances, wrapping from 3 to 0. photoIcons,
 * actionIcons and overlayColors each need at least four entries.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.PorterDuff;

class ColorCycleTask2 implements Runnable {
    final ColorAnimThread thread;

    ColorCycleTask2(ColorAnimThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // With pageCounter 0 the previous slot is 3, so the cycle wraps and slot 3 gets
        // overlayColors[2]. A counter outside 0 to 3 skips every branch and then fails at the
        // array index below.
        if (thread.owner.pageCounter == 0) {
            thread.owner.photoIcons[3].setColorFilter(Color.parseColor(thread.owner.overlayColors[2]), PorterDuff.Mode.SRC_ATOP);
            thread.owner.actionIcons[3].setColorFilter(Color.parseColor(thread.owner.overlayColors[2]), PorterDuff.Mode.SRC_ATOP);
        } else if (thread.owner.pageCounter == 1) {
            thread.owner.photoIcons[0].setColorFilter(Color.parseColor(thread.owner.overlayColor), PorterDuff.Mode.SRC_ATOP);
            thread.owner.actionIcons[0].setColorFilter(Color.parseColor(thread.owner.overlayColor), PorterDuff.Mode.SRC_ATOP);
        } else if (thread.owner.pageCounter == 2) {
            thread.owner.photoIcons[1].setColorFilter(Color.parseColor(thread.owner.overlayColors[0]), PorterDuff.Mode.SRC_ATOP);
            thread.owner.actionIcons[1].setColorFilter(Color.parseColor(thread.owner.overlayColors[0]), PorterDuff.Mode.SRC_ATOP);
        } else if (thread.owner.pageCounter == 3) {
            thread.owner.photoIcons[2].setColorFilter(Color.parseColor(thread.owner.overlayColors[1]), PorterDuff.Mode.SRC_ATOP);
            thread.owner.actionIcons[2].setColorFilter(Color.parseColor(thread.owner.overlayColors[1]), PorterDuff.Mode.SRC_ATOP);
        }

        // Example: with pageCounter 3, slot 2 has just received overlayColors[1] and slot 3 now
        // gets overlayColors[3]. Color.parseColor throws on a malformed color string.
        thread.owner.photoIcons[thread.owner.pageCounter].setColorFilter(Color.parseColor(thread.owner.overlayColors[thread.owner.pageCounter]), PorterDuff.Mode.SRC_ATOP);
        thread.owner.actionIcons[thread.owner.pageCounter].setColorFilter(Color.parseColor(thread.owner.overlayColors[thread.owner.pageCounter]), PorterDuff.Mode.SRC_ATOP);

        // After slot 3 the counter becomes 4 and resets to 0, so the next step highlights slot 0
        // again.
        thread.owner.pageCounter++;

        if (thread.owner.pageCounter >= 4)
            thread.owner.pageCounter = 0;
    }
}
