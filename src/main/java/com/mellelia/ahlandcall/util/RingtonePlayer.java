package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Process-wide holder of one MediaPlayer shared by voice and ring playback; every play and release
 * runs on a new thread.
 */
public class RingtonePlayer {

    private static RingtonePlayer instance;

    MediaPlayer player;

    private RingtonePlayer() {
    }

    public static RingtonePlayer getInstance() {
        if (instance == null) {
            instance = new RingtonePlayer();
        }
        return instance;
    }

    public void playVoice(Context context, String voicePath, boolean shouldLoop) {
        new VoicePlayThread(this, voicePath, shouldLoop, context).start();
    }

    public void playRing(Context context, Uri uri) {
        new RingThread(this, context, uri).start();
    }

    /**
     * Stops only while playing, then releases and clears the field, so a second call does nothing.
     */
    final void release() {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            }
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseAsync() {
        new ReleaseThread(this).start();
    }
}
