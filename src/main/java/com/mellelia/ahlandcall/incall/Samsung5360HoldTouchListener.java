/*
 * Hold touch handler for the Samsung 5360 screen: a press shows the mute icon and hides the
 * speaker icon, and a release ends the call.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class Samsung5360HoldTouchListener
  implements View.OnTouchListener
{
  final InCallActivitySamsungFor5360 activity;

  Samsung5360HoldTouchListener(InCallActivitySamsungFor5360 activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 0:
      activity.muteIcon.setVisibility(View.VISIBLE);
      activity.speakerIcon.setVisibility(View.INVISIBLE);
      break;
    case 1:
      activity.endCall();
      break;
    default:
      break;
    }
    // Returning true consumes the press so that the release also comes to this listener.
    return true;
  }
}
