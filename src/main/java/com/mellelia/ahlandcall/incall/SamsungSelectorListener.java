/*
 * Choice listener for the Samsung screen that maps choice 0 to starting the call and choice 1 to
 * ending it.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;
import com.mellelia.ahlandcall.widget.ChoiceListener;

class SamsungSelectorListener
  implements ChoiceListener
{
  final InCallActivitySamsung activity;

  SamsungSelectorListener(InCallActivitySamsung activity)
  {
    this.activity = activity;
  }

  @Override
  public void onChoice(View view, int index)
  {
    if (index == 0)
    {
      activity.startCall();
      return;
    }
    // Any index other than 0 or 1 is ignored.
    if (index == 1)
      activity.endCall();
  }
}
