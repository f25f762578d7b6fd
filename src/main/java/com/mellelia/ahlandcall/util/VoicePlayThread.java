package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

class VoicePlayThread extends Thread {
    final RingtonePlayer owner;
    final String voicePath;
    final boolean shouldLoop;
    final Context context;

    VoicePlayThread(RingtonePlayer owner, String voicePath, boolean shouldLoop, Context context) {
        this.owner = owner;
        this.voicePath = voicePath;
        this.shouldLoop = shouldLoop;
        this.context = context;
    }

    @Override
    public void run() {
        // Releasing first means a new voice always replaces whatever was playing.
        owner.release();
        try {
            owner.player = new MediaPlayer();
            // The stream type must be set before prepare(); voice uses the music stream, so media
            // volume applies.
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
