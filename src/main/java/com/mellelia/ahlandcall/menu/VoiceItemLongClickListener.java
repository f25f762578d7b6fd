/*
 * Long-press handler for the voice list. It opens the options for the pressed row, or shows a
 * not-found toast when the position is outside voiceItems.
 */
package com.mellelia.ahlandcall.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.Analytics;

class VoiceItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final VoicelistActivity activity;

    VoiceItemLongClickListener(VoicelistActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Analytics.sendEvent(this.activity, "\u9009\u62e9\u5f55\u97f3\u9875", "\u5220\u9664\u5f55\u97f3", "\u957f\u6309\u5220\u9664\u5f55\u97f3", null);
        // The bounds check is made against voiceItems itself, the list that Mp3ScanThread clears
        // and refills.
        if (position < 0 || position >= this.activity.voiceItems.size()) {
            Toast.makeText(this.activity, this.activity.getString(R.string.voice_not_found), Toast.LENGTH_SHORT).show();
        } else {
            this.activity.showVoiceOptions(position);
        }
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
