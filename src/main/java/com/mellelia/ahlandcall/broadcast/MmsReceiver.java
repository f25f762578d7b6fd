/*
 * Receives broadcasts and does nothing with them: onReceive has an empty body, so every delivered
 * intent is ignored.
 */
package com.mellelia.ahlandcall.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {
    public MmsReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
    }

}
