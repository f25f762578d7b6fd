package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Process-wide holder of one MediaPlayer shared by voice and ring playback; every play and release
 * runs on a new thread, one at a time under this instance's lock. Each request is numbered, so a
 * play thread that starts after a later request sets up no player.
 */
public class RingtonePlayer {

    private static RingtonePlayer instance;

    MediaPlayer player;
    volatile int requests;

    private RingtonePlayer() {
    }

    public static RingtonePlayer getInstance() {
        if (instance == null) {
            instance = new RingtonePlayer();
        }
        return instance;
    }

    public void playVoice(Context context, String voicePath, boolean shouldLoop) {
        requests++;
        new VoicePlayThread(this, voicePath, shouldLoop, context).start();
    }

    public void playRing(Context context, Uri uri) {
        requests++;
        new RingThread(this, context, uri).start();
    }

    /**
     * Stops only while playing, then releases and clears the field, so a second call does nothing.
     */
    final synchronized void release() {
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
        requests++;
        new ReleaseThread(this).start();
    }
}
