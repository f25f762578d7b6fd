/*
 * Click handler that ends the GS3 call only while defaultPhotoShown is set, clearing the flag
 * first so that repeated clicks do nothing until it is set again.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class GS3EndClickListener
  implements View.OnClickListener
{
  final InCallActivitySamsungGS3 activity;

  GS3EndClickListener(InCallActivitySamsungGS3 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (activity.defaultPhotoShown)
    {
      activity.defaultPhotoShown = false;
      activity.endCall();
    }
  }
}
