/*
 * Runs on the UI thread. It shows the frame at centerOffset on the mute button, then advances the
 * offset, wrapping so that frames 0 to 9 repeat.
 */
package com.mellelia.ahlandcall.incall;

class FrameAnimationStep41
    implements Runnable
{
    final FrameAnimationThread41 thread;

    FrameAnimationStep41(FrameAnimationThread41 thread)
    {
        this.thread = thread;
    }

    public void run()
    {
        thread.handler.activity.muteButton.setBackgroundResource(thread.handler.activity.animationFrames[thread.handler.activity.centerOffset]);
        thread.handler.activity.centerOffset++;
        // For example, offset 9 shows frame 9, becomes 10 and resets to 0.
        if(thread.handler.activity.centerOffset >= 10)
        {
            thread.handler.activity.centerOffset = 0;
        }
    }
}
