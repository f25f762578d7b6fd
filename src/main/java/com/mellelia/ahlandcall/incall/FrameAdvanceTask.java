/*
 * Sets avatarView's background to the current frame, then advances frameIndex and wraps it after
 * index 6. frameIds needs at least seven entries.
 */
package com.mellelia.ahlandcall.incall;

class FrameAdvanceTask implements Runnable {
    final ActivityAnimThread thread;

    FrameAdvanceTask(ActivityAnimThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.avatarView.setBackgroundResource(thread.activity.frameIds[thread.activity.frameIndex]);

        thread.activity.frameIndex++;

        if (thread.activity.frameIndex > 6) {
            thread.activity.frameIndex = 0;
        }
    }
}
