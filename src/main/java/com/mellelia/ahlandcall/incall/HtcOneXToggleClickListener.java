/*
 * Speaker toggle for the HTC One X screen. Once connected, each click flips hasPhoto and toggles
 * the speaker. When the speaker is on, the icon gets a tint and a scaled-down copy of its
 * drawable; when it is off, it gets the plain resource with no tint.
 */
package com.mellelia.ahlandcall.incall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.view.View;

import com.mellelia.ahlandcall.R;

class HtcOneXToggleClickListener
  implements View.OnClickListener
{
  final InCallActivityHTCOneX activity;

  HtcOneXToggleClickListener(InCallActivityHTCOneX activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Clicks before the call is connected do nothing at all.
    if (activity.connected)
    {
      activity.hasPhoto = !activity.hasPhoto;
      activity.toggleSpeaker();
      // Read after toggleSpeaker, so the branch follows the new speaker state.
      if (activity.isSpeakerOn())
      {
        activity.speakerIcon.setColorFilter(Color.parseColor("#97C94E"), PorterDuff.Mode.SRC_ATOP);
        // Shrink the speaker icon to 80% while it is highlighted
        Matrix matrix = new Matrix();
        matrix.postScale(0.8F, 0.8F);
        // The decoded bitmap and its scaled copy are both kept in fields of the activity,
        // replacing the ones from the previous click.
        activity.photoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.incall_htconex_speaker);
        // For example, a 100 by 100 drawable becomes an 80 by 80 bitmap; the filter flag smooths
        // the downscale.
        activity.backgroundBitmap = Bitmap.createBitmap(activity.photoBitmap, 0, 0, activity.photoBitmap.getWidth(), activity.photoBitmap.getHeight(), matrix, true);
        activity.speakerIcon.setImageBitmap(activity.backgroundBitmap);
      }
      else
      {
        // Setting the resource again drops the scaled bitmap set in the other branch.
        activity.speakerIcon.setImageResource(R.drawable.incall_htconex_speaker);
        activity.speakerIcon.setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
      }
    }
  }
}
