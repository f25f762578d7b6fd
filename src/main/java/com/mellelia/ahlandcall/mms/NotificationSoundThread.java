/*
 * Plays one notification sound on its own thread. It stops any sound still playing, builds and
 * starts a fresh MediaPlayer in MessageNotifier.player, and always schedules a stop five seconds
 * later.
 */
package com.mellelia.ahlandcall.mms;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.mellelia.ahlandcall.util.Analytics;

final class NotificationSoundThread extends Thread {

    final Context context;
    final Uri uri;

    NotificationSoundThread(final Context context, final Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void run() {
        // The previous player is stopped before its reference is replaced by the new one.
        MessageNotifier.stopPlayer();
        try {
            MessageNotifier.player = new MediaPlayer();
            MessageNotifier.player.setDataSource(context, uri);
            MessageNotifier.player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            MessageNotifier.player.setLooping(false);
            MessageNotifier.player.prepare();
            MessageNotifier.player.start();
        } catch (Exception e) {
            Analytics.sendException(context, "MessageUtils/insertMessage play notification", e, false);
            e.printStackTrace();
        } finally {
            // Message 1 is sent even when playback failed; PlayerHandler turns it into a
            // stopPlayer call after 5000 ms.
            if (MessageNotifier.handler != null)
                MessageNotifier.handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

}
