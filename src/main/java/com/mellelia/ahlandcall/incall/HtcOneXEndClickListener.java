/*
 * Click handler that ends the call on the HTC One X screen.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class HtcOneXEndClickListener
  implements View.OnClickListener
{
  final InCallActivityHTCOneX activity;

  HtcOneXEndClickListener(InCallActivityHTCOneX activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.endCall();
  }
}
