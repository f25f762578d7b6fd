package com.mellelia.ahlandcall.incall;

import android.view.View;
import android.widget.ImageView;

class GS3ToggleClickListener
  implements View.OnClickListener
{
  final InCallActivitySamsungGS3 activity;
  final ImageView imageView;

  GS3ToggleClickListener(InCallActivitySamsungGS3 activity, ImageView imageView)
  {
    this.activity = activity;
    this.imageView = imageView;
  }

  @Override
  public void onClick(View view)
  {
    activity.photoFailed = !activity.photoFailed;
    activity.toggleSpeaker();
    // Read after toggling, so the given image shows the new speaker state.
    if (activity.isSpeakerOn())
    {
      imageView.setBackgroundResource(2130837802);
      return;
    }
    imageView.setBackgroundResource(2130837801);
  }
}
