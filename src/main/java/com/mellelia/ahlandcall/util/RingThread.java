/*
 * Plays one ring request on its own thread. Under the shared player's lock it releases the current
 * player and quits if a newer request was made after this one. Otherwise it plays the uri in a
 * loop on the ring stream; setup failures are printed and reported to Analytics.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

class RingThread extends Thread {
    final RingtonePlayer owner;
    final Context context;
    final Uri uri;
    final int request;

    RingThread(RingtonePlayer owner, Context context, Uri uri) {
        this.owner = owner;
        // Taken on the calling thread right after playRing raised the counter, so any later play
        // or release request makes it stale.
        this.request = owner.requests;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void run() {
        synchronized (owner) {
            // As in VoicePlayThread: after a later request the player stays released.
            owner.release();
            if (request != owner.requests) {
                return;
            }
            try {
                owner.player = new MediaPlayer();
                owner.player.setDataSource(this.context, this.uri);
                // The stream type only takes effect when set before prepare.
                owner.player.setAudioStreamType(AudioManager.STREAM_RING);
                owner.player.setLooping(true);
                owner.player.prepare();
                owner.player.start();
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.sendException(this.context, "PlayVoiceUtils/playRing uri = " + this.uri.toString(), e, false);
            }
        }
    }
}
