/*
 * Speaker click handler for the Samsung screen. Each click flips hasPhoto, toggles the speaker and
 * picks one of four backgrounds for the first action button. The choice depends on the new speaker
 * state and on CallAlarm.useSamsungLayout.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

import com.mellelia.ahlandcall.R;

class SamsungToggleClickListener
  implements View.OnClickListener
{
  final InCallActivitySamsung activity;

  SamsungToggleClickListener(InCallActivitySamsung activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.hasPhoto = !activity.hasPhoto;
    activity.toggleSpeaker();
    // Read after toggleSpeaker, so the branch reflects the state just set.
    if (activity.isSpeakerOn())
    {
      // For example, with the speaker now on and the flag set, the button gets the alarm version
      // of the speaker-on drawable.
      if (CallAlarm.useSamsungLayout)
      {
        activity.actionButtons[0].setBackgroundResource(R.drawable.incall_samsung_speaker_on_alarm);
        return;
      }
      activity.actionButtons[0].setBackgroundResource(R.drawable.incall_samsung_speaker_on);
      return;
    }
    if (CallAlarm.useSamsungLayout)
    {
      activity.actionButtons[0].setBackgroundResource(R.drawable.incall_samsung_speaker_off_alarm);
      return;
    }
    activity.actionButtons[0].setBackgroundResource(R.drawable.incall_samsung_speaker_off);
  }
}
