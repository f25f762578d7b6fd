/*
 * Answer touch handler for the Samsung screen. A press shows the top-left icon and hides the
 * top-right one; a release hides all incoming-call views and then starts the call.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class SamsungTouchListener
  implements View.OnTouchListener
{
  final InCallActivitySamsung activity;

  SamsungTouchListener(InCallActivitySamsung activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 0:
      activity.topLeftIcon.setVisibility(View.VISIBLE);
      activity.topRightIcon.setVisibility(View.INVISIBLE);
      break;
    // Every control is hidden before startCall, so none of them stays visible once the call
    // starts.
    case 1:
      activity.leftIcon.setVisibility(View.INVISIBLE);
      activity.rightIcon.setVisibility(View.INVISIBLE);
      activity.answerIcon.setVisibility(View.INVISIBLE);
      activity.bottomLayout.setVisibility(View.INVISIBLE);
      activity.topLeftIcon.setVisibility(View.INVISIBLE);
      activity.topRightIcon.setVisibility(View.INVISIBLE);
      activity.rejectIcon.setVisibility(View.INVISIBLE);
      activity.sideLayout.setVisibility(View.INVISIBLE);
      activity.startCall();
      break;
    default:
      break;
    }
    // Consuming ACTION_DOWN is needed for the matching ACTION_UP to arrive here.
    return true;
  }
}
