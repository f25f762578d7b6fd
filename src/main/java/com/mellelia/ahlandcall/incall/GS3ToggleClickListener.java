/*
 * Speaker button handler for the GS3 screen: each click flips photoFailed, toggles the speaker and
 * sets the given image view's background to the on or off drawable.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;
import android.widget.ImageView;

import com.mellelia.ahlandcall.R;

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
    // This is read after toggleSpeaker, so the drawable shows the state that was just set.
    if (activity.isSpeakerOn())
    {
      imageView.setBackgroundResource(R.drawable.incall_gs3_speaker_on);
      return;
    }
    imageView.setBackgroundResource(R.drawable.incall_gs3_speaker_off);
  }
}
