/*
 * Tapping a row makes its file path the activity's selectedPath, refreshes the adapter so the
 * highlight moves, and plays the file through the shared RingtonePlayer.
 */
package com.mellelia.ahlandcall.menu;

import android.view.View;
import android.widget.AdapterView;

import com.mellelia.ahlandcall.obj.Session;
import com.mellelia.ahlandcall.util.RingtonePlayer;

class VoiceItemClickListener implements AdapterView.OnItemClickListener {
    final VoicelistActivity activity;

    VoiceItemClickListener(VoicelistActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // body holds the file path, as set by Mp3ScanThread.
        this.activity.selectedPath = this.activity.voiceItems.get(position).getBody();
        this.activity.adapter.setSelectedKey(this.activity.selectedPath);
        this.activity.adapter.notifyDataSetChanged();
        RingtonePlayer.getInstance().playVoice(this.activity, this.activity.selectedPath, true);
    }
}
