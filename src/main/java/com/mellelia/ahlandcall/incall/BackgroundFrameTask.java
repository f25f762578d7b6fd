/*
 * Sets the owner's avatar background to dotColors[dotColorIndex], then advances dotColorIndex and
 * wraps it to 0 after the last entry.
 */
package com.mellelia.ahlandcall.incall;

class BackgroundFrameTask implements Runnable {
    final BackgroundAnimThread owner;

    BackgroundFrameTask(BackgroundAnimThread threadInstance) {
        owner = threadInstance;
    }

    @Override
    public void run() {
        owner.owner.avatarView.setBackgroundResource(owner.owner.dotColors[owner.owner.dotColorIndex]);

        // With three colors the index runs 0, 1, 2, 0; an empty dotColors array would throw on the
        // read above.
        owner.owner.dotColorIndex = owner.owner.dotColorIndex + 1;

        if (owner.owner.dotColorIndex > owner.owner.dotColors.length - 1) {
            owner.owner.dotColorIndex = 0;
        }
    }
}
