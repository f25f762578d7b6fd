/*
 * Speaker click handler for the Samsung 5360 screen. Each click flips photoReady, toggles the
 * speaker and sets the first secondary button's background to the speaker on or off drawable.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

import com.mellelia.ahlandcall.R;

class Samsung5360ToggleClickListener
  implements View.OnClickListener
{
  final InCallActivitySamsungFor5360 activity;

  Samsung5360ToggleClickListener(InCallActivitySamsungFor5360 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.photoReady = !activity.photoReady;
    activity.toggleSpeaker();
    // Evaluated after the toggle, so the image follows the new speaker state.
    if (activity.isSpeakerOn())
    {
      activity.secondaryButtons[0].setBackgroundResource(R.drawable.incall_5360_speaker_on);
      return;
    }
    activity.secondaryButtons[0].setBackgroundResource(R.drawable.incall_5360_speaker_off);
  }
}
