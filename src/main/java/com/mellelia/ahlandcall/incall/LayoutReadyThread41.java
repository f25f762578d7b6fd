/*
 * Polls every 200 ms until the keypad, end-call, answer and drag buttons all have a nonzero width.
 * It then posts LocationReadRunnable41 to the UI thread so the button positions are read only
 * after layout.
 */
package com.mellelia.ahlandcall.incall;

class LayoutReadyThread41
    extends Thread
{
    final AnimationStartHandler41 handler;

    LayoutReadyThread41(AnimationStartHandler41 handler)
    {
        this.handler = handler;
    }

    public void run()
    {
        while(handler.activity.hasDragged)
        {
            try
            {
                //hack check to see if any of the widths is 0 since that would mean layout is not loaded
                if(handler.activity.keypadButton.getWidth() != 0
                    && handler.activity.endCallButton.getWidth() != 0
                    && handler.activity.answerButton.getWidth() != 0
                    && handler.activity.dragButton.getWidth() != 0)
                {
                    // Clearing the flag before posting means the position read is posted exactly
                    // once, and the loop ends at its next check.
                    handler.activity.hasDragged = false;
                    handler.activity.runOnUiThread(new LocationReadRunnable41(this));
                }
                // The sleep also runs after success, so the thread ends up to 200 ms after
                // posting.
                sleep(200L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
}
