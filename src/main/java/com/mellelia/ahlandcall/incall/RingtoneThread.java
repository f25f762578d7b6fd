/*
 * On a background thread, builds the activity's ringPlayer from the call's voice path on the
 * voice-call stream, looping. It prepares the player synchronously and then starts it.
 */
package com.mellelia.ahlandcall.incall;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**A thread that loads the ringtone and starts playing it*/
class RingtoneThread extends Thread
{
    final IncallBaseActivity activity;

    RingtoneThread(IncallBaseActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        try
        {
            activity.ringPlayer = new MediaPlayer();
            activity.ringPlayer.setDataSource(activity.call.getVoicePath());
            // The stream type is set before prepare, which MediaPlayer requires for it to apply.
            activity.ringPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            activity.ringPlayer.setLooping(true);
            // prepare blocks until the source is loaded, which is why this runs off the UI thread.
            activity.ringPlayer.prepare();
            activity.ringPlayer.start();
        }
        catch(Exception e)
        {
            // Any failure only prints the trace, leaving ringPlayer created but not playing.
            e.printStackTrace();
        }
    }
}
