/*
 * Answer touch handler for the Samsung 5360 screen. A press shows the hold icon and hides the
 * keypad icon. A release hides all eight incoming-call views and then starts the call.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class Samsung5360TouchListener
  implements View.OnTouchListener
{
  final InCallActivitySamsungFor5360 activity;

  Samsung5360TouchListener(InCallActivitySamsungFor5360 activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 0:
      activity.holdIcon.setVisibility(View.VISIBLE);
      activity.keypadIcon.setVisibility(View.INVISIBLE);
      break;
    // Every control is hidden before startCall, so none of them stays on screen once the call
    // begins.
    case 1:
      activity.muteIcon.setVisibility(View.INVISIBLE);
      activity.speakerIcon.setVisibility(View.INVISIBLE);
      activity.acceptButton.setVisibility(View.INVISIBLE);
      activity.endCallLayout.setVisibility(View.INVISIBLE);
      activity.holdIcon.setVisibility(View.INVISIBLE);
      activity.keypadIcon.setVisibility(View.INVISIBLE);
      activity.declineButton.setVisibility(View.INVISIBLE);
      activity.buttonPanel.setVisibility(View.INVISIBLE);
      activity.startCall();
      break;
    default:
      break;
    }
    // Consuming ACTION_DOWN is needed for ACTION_UP to be delivered here.
    return true;
  }
}
