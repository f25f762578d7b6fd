/*
 * When message 0 arrives, this handler starts the answered-call UI: it sets the activity's flags,
 * then starts one thread that cycles the mute button's frames and one that waits for the layout.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Handler;
import android.os.Message;

class AnimationStartHandler40
    extends Handler
{
    final InCallActivity40 activity;

    AnimationStartHandler40(InCallActivity40 activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
            case 0:
            {
                // This flag must be true before the frame thread starts, because that thread's
                // loop exits as soon as it reads false.
                activity.answered = true;
                FrameAnimationThread40 thread = new FrameAnimationThread40(this);
                thread.start();
                // Likewise, set before the layout thread starts so its polling loop runs at least
                // once.
                activity.hasDragged = true;
                new LayoutReadyThread40(this).start();
                break;
            }
        }
    }
}
