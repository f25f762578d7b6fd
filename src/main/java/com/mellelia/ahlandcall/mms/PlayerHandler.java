/*
 * Receives the delayed message from NotificationSoundThread and, for message code 1, stops the
 * notification player.
 */
package com.mellelia.ahlandcall.mms;

import android.os.Handler;
import android.os.Message;

final class PlayerHandler extends Handler {

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                MessageNotifier.stopPlayer();
                break;
        }
    }

}
