/*
 * Deletes one voice after confirmation. It removes the file on disk, its media store record and
 * its row in voiceItems, then refreshes the adapter.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

import com.mellelia.ahlandcall.obj.Session;
import com.mellelia.ahlandcall.util.RingtonePlayer;

import java.io.File;

class VoiceDeleteListener implements DialogInterface.OnClickListener {
    final Session voice;
    final int position;
    final VoicelistActivity activity;

    VoiceDeleteListener(VoicelistActivity activity, Session voice, int position) {
        this.activity = activity;
        this.voice = voice;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // When the deleted voice is the selected one, the selection is cleared and the shared
        // player is released.
        if (this.voice.getBody().equals(this.activity.selectedPath)) {
            this.activity.selectedPath = "";
            RingtonePlayer.getInstance().releaseAsync();
        }
        File file = new File(this.voice.getBody());
        if (file.exists()) {
            file.delete();
        }
        this.activity.removeFromMediaStore(this.voice.getBody());
        // position is the index captured when the dialog opened. Removal is by index, not by path,
        // so that index must still point at this voice.
        this.activity.voiceItems.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();
    }
}
