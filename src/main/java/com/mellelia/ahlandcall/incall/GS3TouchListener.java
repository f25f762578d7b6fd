/*
 * Answer gesture for the GS3 screen. A press shows the mute icon over the photo placeholder. A
 * release hides every incoming-call control, shows the answered icon and then starts the call.
 */
package com.mellelia.ahlandcall.incall;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;

class GS3TouchListener
  implements View.OnTouchListener
{
  final InCallActivitySamsungGS3 activity;

  GS3TouchListener(InCallActivitySamsungGS3 activity)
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
      activity.photoPlaceholder.setVisibility(View.INVISIBLE);
      break;
    // On ACTION_UP all incoming controls are hidden before startCall runs, so the answered icon is
    // the only one of them left visible.
    case 1:
      activity.holdIcon.setVisibility(View.INVISIBLE);
      activity.photoPlaceholder.setVisibility(View.INVISIBLE);
      activity.acceptButton.setVisibility(View.INVISIBLE);
      activity.buttonPanel.setVisibility(View.INVISIBLE);
      activity.muteIcon.setVisibility(View.INVISIBLE);
      activity.photoPlaceholder.setVisibility(View.INVISIBLE);
      activity.declineButton.setVisibility(View.INVISIBLE);
      activity.endCallLayout.setVisibility(View.INVISIBLE);
      ((ImageView) activity.findViewById(R.id.gs3_answered_icon)).setVisibility(View.VISIBLE);
      activity.startCall();
      break;
    default:
      break;
    }
    // Consuming ACTION_DOWN keeps the later ACTION_UP coming to this listener.
    return true;
  }
}
