/*
 * Answer click handler for the HTC One X screen. It starts the call first, then hides the status,
 * end and mute layouts, shows the keypad, speaker and hold layouts and the timer, and clears the
 * mute and speaker icon tints.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.PorterDuff;
import android.view.View;

class HtcOneXResetClickListener
  implements View.OnClickListener
{
  final InCallActivityHTCOneX activity;

  HtcOneXResetClickListener(InCallActivityHTCOneX activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.startCall();
    activity.statusText.setVisibility(View.GONE);
    activity.endLayout.setVisibility(View.GONE);
    activity.muteLayout.setVisibility(View.GONE);
    activity.keypadLayout.setVisibility(View.VISIBLE);
    activity.speakerLayout.setVisibility(View.VISIBLE);
    activity.holdLayout.setVisibility(View.VISIBLE);
    activity.timer.setVisibility(View.VISIBLE);
    // A transparent color with SRC_ATOP draws nothing over the icons, so both return to their
    // plain look.
    activity.muteIcon.setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
    activity.speakerIcon.setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
  }
}
