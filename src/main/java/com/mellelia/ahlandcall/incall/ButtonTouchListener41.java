package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

import com.mellelia.ahlandcall.R;

/**Simple on-touch listener that changes the background of the slide container,
 * making it look pressed when it is touched.
 */
class ButtonTouchListener41
    implements View.OnTouchListener
{
    final InCallActivity41 activity;

    ButtonTouchListener41(InCallActivity41 activity)
    {
        this.activity = activity;
    }

    /**
     * Returning false leaves the touch unconsumed, so click listeners on the same view still fire.
     * Only down, and up or cancel, change the background; moves leave it unchanged.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                activity.slideContainer.setBackgroundResource(R.drawable.incall_slide_pressed);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            {
                activity.slideContainer.setBackgroundResource(R.drawable.incall_slide_normal);
                break;
            }
        }
        return false;
    }
}
