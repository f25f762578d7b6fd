/*
 * Runs on the UI thread. It shows the frame at centerOffset on the mute button, then advances the
 * offset, wrapping so that frames 0 to 4 repeat.
 */
package com.mellelia.ahlandcall.incall;

class FrameAnimationStep40
    implements Runnable
{
    final FrameAnimationThread40 thread;

    FrameAnimationStep40(FrameAnimationThread40 thread)
    {
        this.thread = thread;
    }

    public void run()
    {
        thread.handler.activity.muteButton.setBackgroundResource(thread.handler.activity.animationFrames[thread.handler.activity.centerOffset]);
        thread.handler.activity.centerOffset++;
        // For example, offset 4 shows frame 4, becomes 5 and resets to 0.
        if(thread.handler.activity.centerOffset >= 5)
        {
            thread.handler.activity.centerOffset = 0;
        }
    }
}
