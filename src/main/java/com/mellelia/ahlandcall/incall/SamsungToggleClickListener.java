package com.mellelia.ahlandcall.incall;

import android.view.View;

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
    // Read after toggling. Each speaker state has one background with the Samsung layout flag set
    // and another without it.
    if (activity.isSpeakerOn())
    {
      if (CallAlarm.useSamsungLayout)
      {
        activity.actionButtons[0].setBackgroundResource(2130838193);
        return;
      }
      activity.actionButtons[0].setBackgroundResource(2130838211);
      return;
    }
    if (CallAlarm.useSamsungLayout)
    {
      activity.actionButtons[0].setBackgroundResource(2130838192);
      return;
    }
    activity.actionButtons[0].setBackgroundResource(2130838210);
  }
}
