/*
 * Hold touch handler for the Samsung screen: a press shows the left icon and hides the right one,
 * and a release ends the call.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class SamsungHoldTouchListener
  implements View.OnTouchListener
{
  final InCallActivitySamsung activity;

  SamsungHoldTouchListener(InCallActivitySamsung activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 0:
      activity.leftIcon.setVisibility(View.VISIBLE);
      activity.rightIcon.setVisibility(View.INVISIBLE);
      break;
    case 1:
      activity.endCall();
      break;
    default:
      break;
    }
    // True consumes the press, which keeps the release coming to this listener.
    return true;
  }
}
