/*
 * Click handler that flips isVisibleFlag, toggles the speaker, and then sets the stored
 * ImageView's background to the on or off toggle drawable.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;
import android.widget.ImageView;
import com.mellelia.ahlandcall.R;

class ToggleClickListener implements View.OnClickListener {

    final InCallActivitySamsungNote3 note;
    final ImageView view;

    ToggleClickListener(InCallActivitySamsungNote3 note, ImageView view) {
        this.note = note;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        note.isVisibleFlag = !note.isVisibleFlag;
        note.toggleSpeaker();

        // isSpeakerOn is read after toggleSpeaker returns, so the drawable matches whatever state
        // that call left. The stored view is updated, not necessarily the clicked view v.
        if (note.isSpeakerOn()) {
            view.setBackgroundResource(R.drawable.samsung_note3_icon_toggle2_on);
        } else {
            view.setBackgroundResource(R.drawable.samsung_note3_icon_toggle2_off);
        }
    }
}
