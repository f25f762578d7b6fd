/*
 * Click handler that ends the call on the Samsung screen.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class SamsungEndClickListener
  implements View.OnClickListener
{
  final InCallActivitySamsung activity;

  SamsungEndClickListener(InCallActivitySamsung activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.endCall();
  }
}
