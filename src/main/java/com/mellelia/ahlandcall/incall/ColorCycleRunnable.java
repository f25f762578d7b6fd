/*
 * One UI-thread step of a three-slot highlight cycle over the photo and action icons. It recolors
 * the previous slot, tints the current slot with its own color, then advances owner.pageCounter
 * and wraps it back to 0 after 2. photoIcons, actionIcons and overlayColors each need at least
 * three entries, and pageCounter must be between 0 and 2 on entry.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Color;
import android.graphics.PorterDuff;

class ColorCycleRunnable implements Runnable {
    final NoteAnimThread controller;

    ColorCycleRunnable(NoteAnimThread controller) {
        this.controller = controller;
    }

    @Override
    public void run() {

        // The previous slot gets the color one step below its own. Slot 0 gets overlayColor, slot
        // 1 gets overlayColors[0], and slot 2 gets overlayColors[1]. Example: with pageCounter 0,
        // slot 2 is the previous slot and gets overlayColors[1].
        if (controller.owner.pageCounter == 0) {
            controller.owner.photoIcons[2].setColorFilter(Color.parseColor(controller.owner.overlayColors[1]), PorterDuff.Mode.SRC_ATOP);
            controller.owner.actionIcons[2].setColorFilter(Color.parseColor(controller.owner.overlayColors[1]), PorterDuff.Mode.SRC_ATOP);
        } else if (controller.owner.pageCounter == 1) {
            controller.owner.photoIcons[0].setColorFilter(Color.parseColor(controller.owner.overlayColor), PorterDuff.Mode.SRC_ATOP);
            controller.owner.actionIcons[0].setColorFilter(Color.parseColor(controller.owner.overlayColor), PorterDuff.Mode.SRC_ATOP);
        } else if (controller.owner.pageCounter == 2) {
            controller.owner.photoIcons[1].setColorFilter(Color.parseColor(controller.owner.overlayColors[0]), PorterDuff.Mode.SRC_ATOP);
            controller.owner.actionIcons[1].setColorFilter(Color.parseColor(controller.owner.overlayColors[0]), PorterDuff.Mode.SRC_ATOP);
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Example:
        // with pageCounter 1, slot 0 was just set to overlayColor and slot 1 now gets
        // overlayColors[1].
        controller.owner.photoIcons[controller.owner.pageCounter].setColorFilter(Color.parseColor(controller.owner.overlayColors[controller.owner.pageCounter]), PorterDuff.Mode.SRC_ATOP);
        controller.owner.actionIcons[controller.owner.pageCounter].setColorFilter(Color.parseColor(controller.owner.overlayColors[controller.owner.pageCounter]), PorterDuff.Mode.SRC_ATOP);

        // Example: after slot 2 is tinted the counter reaches 3 and is reset to 0, so the next
        // step recolors slot 2 and highlights slot 0.
        controller.owner.pageCounter++;

        if (controller.owner.pageCounter >= 3)
            controller.owner.pageCounter = 0;
    }
}
