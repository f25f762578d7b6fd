/*
 * Mute button touch handler for the HTC One screen. A press shows contactLayout and sets endText
 * to 18; a release hides the layout, restores the text to 21 and ends the call.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class HtcOneMuteTouchListener
  implements View.OnTouchListener
{
  final InCallActivityHTCOne activity;

  HtcOneMuteTouchListener(InCallActivityHTCOne activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 0:
      activity.contactLayout.setVisibility(View.VISIBLE);
      activity.endText.setTextSize(18.0F);
      break;
    // Unlike the hold handler, the layout and text are restored before endCall is called.
    case 1:
      activity.contactLayout.setVisibility(View.GONE);
      activity.endText.setTextSize(21.0F);
      activity.endCall();
      break;
    default:
      break;
    }
    return true;
  }
}
