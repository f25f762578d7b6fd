/*
 * Silences the ring stream while the phone rings and restores it when the phone goes idle. On
 * RINGING it sets speakerOn, saves the ring volume into savedVolume, and sets the ring volume to
 * zero. On IDLE, and only if speakerOn is set, it clears the flag, puts back the saved volume,
 * points the volume keys at the ring stream, and switches audio to in-call mode.
 */
package com.mellelia.ahlandcall.incall;

import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

    final IncallBaseActivity activity;

    CallStateListener(IncallBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        // States other than IDLE and RINGING, such as OFFHOOK, fall through the switch and change
        // nothing.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: {

                // The flag check stops IDLE from restoring a volume that was never saved.
                if (activity.speakerOn) {
                    activity.speakerOn = false;


                    if (activity.audioManager != null) {

                        // The flag value 1 is AudioManager.FLAG_SHOW_UI, so restoring the volume
                        // also shows the system volume panel.
                        activity.audioManager.setStreamVolume(AudioManager.STREAM_RING, activity.savedVolume, 1);
                        activity.setVolumeControlStream(AudioManager.STREAM_RING);

                        activity.audioManager.setMode(AudioManager.MODE_IN_CALL);
                    }
                }

                break;
            }

            case TelephonyManager.CALL_STATE_RINGING: {

                activity.speakerOn = true;

                if (activity.audioManager != null) {
                    activity.savedVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_RING);

                    activity.audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 1);
                }


                break;
            }
        }
    }
}
