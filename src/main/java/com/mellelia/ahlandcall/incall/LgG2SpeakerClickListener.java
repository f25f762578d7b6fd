/*
 * Speaker click handler for the LG G2 screen: it toggles the speaker and gives holdLayout the on
 * or off background to match.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

import com.mellelia.ahlandcall.R;

class LgG2SpeakerClickListener
  implements View.OnClickListener
{
  final InCallActivityLG_G2 activity;

  LgG2SpeakerClickListener(InCallActivityLG_G2 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.toggleSpeaker();
    // Checked after toggleSpeaker, so the background shows the state just set.
    if (activity.isSpeakerOn())
    {
      activity.holdLayout.setBackgroundResource(R.drawable.incall_lg_speaker_on);
      return;
    }
    activity.holdLayout.setBackgroundResource(R.drawable.incall_lg_speaker_off);
  }
}
