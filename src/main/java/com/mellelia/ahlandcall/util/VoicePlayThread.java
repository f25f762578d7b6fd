/*
 * Plays one voice file on its own thread on the music stream, looping if asked. It holds the
 * shared player's lock for the whole setup. After releasing any current player, it builds none
 * when a newer play or release request was made since it was created; failures are printed and
 * reported to Analytics.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

class VoicePlayThread extends Thread {
    final RingtonePlayer owner;
    final String voicePath;
    final boolean shouldLoop;
    final Context context;
    final int request;

    VoicePlayThread(RingtonePlayer owner, String voicePath, boolean shouldLoop, Context context) {
        this.owner = owner;
        // Taken on the calling thread after playVoice raised the counter.
        this.request = owner.requests;
        this.voicePath = voicePath;
        this.shouldLoop = shouldLoop;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (owner) {
            // Releasing first means a new voice always replaces whatever was playing; after a later
            // request it stays released.
            owner.release();
            if (request != owner.requests) {
                return;
            }
            try {
                owner.player = new MediaPlayer();
                // Set before prepare, where the stream type still takes effect; looping, by
                // contrast, can be set after prepare.
                owner.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                owner.player.setDataSource(this.voicePath);
                owner.player.prepare();
                owner.player.setLooping(this.shouldLoop);
                owner.player.start();
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.sendException(this.context, "PlayVoiceUtils/playVoice", e, false);
            }
        }
    }
}
