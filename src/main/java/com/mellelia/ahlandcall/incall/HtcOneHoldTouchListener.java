/*
 * Hold button touch handler for the HTC One screen. A press shows holdLayout and shrinks
 * messageText to 18; a release ends the call, removes holdLayout with GONE and restores the text
 * size to 21.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class HtcOneHoldTouchListener
  implements View.OnTouchListener
{
  final InCallActivityHTCOne activity;

  HtcOneHoldTouchListener(InCallActivityHTCOne activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 0:
      activity.holdLayout.setVisibility(View.VISIBLE);
      activity.messageText.setTextSize(18.0F);
      break;
    // endCall runs before the layout and text size are put back.
    case 1:
      activity.endCall();
      activity.holdLayout.setVisibility(View.GONE);
      activity.messageText.setTextSize(21.0F);
      break;
    default:
      break;
    }
    // True consumes the press so that the release is also delivered here.
    return true;
  }
}
