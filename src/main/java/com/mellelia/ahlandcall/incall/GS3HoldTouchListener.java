/*
 * Hold touch handler for the GS3 screen: a press shows the hold icon and hides the photo
 * placeholder, and a release ends the call once, guarded by defaultPhotoShown.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;

class GS3HoldTouchListener
  implements View.OnTouchListener
{
  final InCallActivitySamsungGS3 activity;

  GS3HoldTouchListener(InCallActivitySamsungGS3 activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // Action 0 is ACTION_DOWN and action 1 is ACTION_UP; any other action is ignored.
    case 0:
      activity.holdIcon.setVisibility(View.VISIBLE);
      activity.photoPlaceholder.setVisibility(View.INVISIBLE);
      break;
    case 1:
      if (activity.defaultPhotoShown)
      {
        activity.defaultPhotoShown = false;
        activity.endCall();
      }
      break;
    default:
      break;
    }
    // Returning true consumes ACTION_DOWN, which is what lets the matching ACTION_UP reach this
    // listener.
    return true;
  }
}
