/*
 * Click handler that ends the call on the LG G2 screen.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class LgG2MuteClickListener
  implements View.OnClickListener
{
  final InCallActivityLG_G2 activity;

  LgG2MuteClickListener(InCallActivityLG_G2 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.endCall();
  }
}
