package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

import com.mellelia.ahlandcall.R;

/**Simple on-touch listener that changes the background of the end-call layout,
 * making it look pressed when it is touched.
 */
class ButtonTouchListener44
    implements View.OnTouchListener
{
    final InCallActivity44 activity;

    ButtonTouchListener44(InCallActivity44 activity)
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
                activity.endCallLayout.setBackgroundResource(R.drawable.incall_a44_end_pressed);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            {
                activity.endCallLayout.setBackgroundResource(R.drawable.incall_slide_normal);
                break;
            }
        }
        return false;
    }
}
