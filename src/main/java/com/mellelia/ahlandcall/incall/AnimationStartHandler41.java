/*
 * When message 0 arrives, this handler starts the answered-call UI: it sets the activity's flags,
 * then starts a frame-cycling thread for the mute button and a thread that waits for the layout.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Handler;
import android.os.Message;

class AnimationStartHandler41
    extends Handler
{
    final InCallActivity41 activity;

    AnimationStartHandler41(InCallActivity41 activity)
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
                // Must be true before the frame thread starts, because its loop stops when it
                // reads false.
                activity.answered = true;
                FrameAnimationThread41 thread = new FrameAnimationThread41(this);
                thread.start();
                activity.hasDragged = true;
                new LayoutReadyThread41(this).start();
                break;
            }
            // Any other what value does nothing here before the base handler call.
            default:
            {
                break;
            }
        }
        super.handleMessage(msg);
    }
}
