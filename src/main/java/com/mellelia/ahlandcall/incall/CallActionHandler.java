/*
 * Runs one of two call actions on the handler's thread, chosen by msg.what: 2 ends the call, and 1
 * saves the shown name and number and then finishes the activity.
 */
package com.mellelia.ahlandcall.incall;

import android.os.Handler;
import android.os.Message;

/**A simple handler that either saves the call and finishes the activity
 * or ends the call.
 */
class CallActionHandler
    extends Handler
{
    private final IncallBaseActivity activity;

    CallActionHandler(IncallBaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
            case 2:
            {
                activity.endCall();
                break;
            }
            case 1:
            {
                // The name and number are read from the views at the moment the message is
                // handled, so later edits to the views are not saved.
                String name = activity.nameView.getText().toString();
                String number = activity.numberView.getText().toString();
                activity.saveCall(name, number, 0);
                activity.finish();
                break;
            }
        }
        // Other what values skip both cases and reach only this call.
        super.handleMessage(msg);
    }
}
