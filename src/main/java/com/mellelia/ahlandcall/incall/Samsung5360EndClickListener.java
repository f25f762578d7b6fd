/*
 * Click handler that ends the call on the Samsung 5360 screen.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class Samsung5360EndClickListener
  implements View.OnClickListener
{
  final InCallActivitySamsungFor5360 activity;

  Samsung5360EndClickListener(InCallActivitySamsungFor5360 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.endCall();
  }
}
