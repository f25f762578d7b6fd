/*
 * Sets avatarView's background to the frame at frameIndex, then moves to the next one. The index
 * returns to 0 after the array's last slot, so any non-empty frameIds works.
 */
package com.mellelia.ahlandcall.incall;

class FrameAdvanceTaskNote3 implements Runnable {

    final FrameAnimThread thread;

    FrameAdvanceTaskNote3(FrameAnimThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.owner.avatarView.setBackgroundResource(thread.owner.frameIds[thread.owner.frameIndex]);

        thread.owner.frameIndex++;

        if (thread.owner.frameIndex > thread.owner.frameIds.length - 1) {
            thread.owner.frameIndex = 0;
        }
    }
}
