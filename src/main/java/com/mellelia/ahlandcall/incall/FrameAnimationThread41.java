/*
 * Posts one frame step to the UI thread every 150 ms while the activity's answered flag is true.
 */
package com.mellelia.ahlandcall.incall;

class FrameAnimationThread41
    extends Thread
{
    final AnimationStartHandler41 handler;

    FrameAnimationThread41(AnimationStartHandler41 handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        // The flag is read once per pass, so clearing it stops the loop after at most one more
        // step and sleep.
        while(handler.activity.answered)
        {
            try
            {
                handler.activity.runOnUiThread(new FrameAnimationStep41(this));
                sleep(150);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
}
