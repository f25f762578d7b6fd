/*
 * Posts one frame step to the UI thread every 200 ms while the activity's answered flag is true.
 */
package com.mellelia.ahlandcall.incall;

class FrameAnimationThread40
    extends Thread
{
    final AnimationStartHandler40 handler;

    FrameAnimationThread40(AnimationStartHandler40 handler)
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
                handler.activity.runOnUiThread(new FrameAnimationStep40(this));
                sleep(200);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
}
