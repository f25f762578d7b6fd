/*
 * Answer touch handler for the HTC One screen. A press shows keypadLayout and shrinks rejectText
 * to 18. A release restores them, switches to in-call controls by showing the timer and mute
 * layout, starts the call, hides the status text and clears both icon tints.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class HtcOneTouchListener
  implements View.OnTouchListener
{
  final InCallActivityHTCOne activity;

  HtcOneTouchListener(InCallActivityHTCOne activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 0:
      activity.keypadLayout.setVisibility(View.VISIBLE);
      activity.rejectText.setTextSize(18.0F);
      break;
    case 1:
      activity.keypadLayout.setVisibility(View.GONE);
      activity.rejectText.setTextSize(21.0F);
      // The timer is shown and the speaker layout replaced by the mute layout before startCall.
      activity.timer.setVisibility(View.VISIBLE);
      activity.speakerLayout.setVisibility(View.GONE);
      activity.muteLayout.setVisibility(View.VISIBLE);
      activity.startCall();
      activity.statusText.setVisibility(View.GONE);
      // Color 0 is fully transparent, so with SRC_ATOP it leaves the icon pixels unchanged, which
      // removes any tint set earlier.
      activity.speakerIcon.setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
      activity.muteIcon.setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
      break;
    default:
      break;
    }
    return true;
  }
}
