/*
 * Rate-dialog callback that sets the rated flag when the dialog is shown, hidden or clicked, so
 * once any of these fires RateUsManager never offers the dialog again; a click also sends the
 * debug log, and close does nothing.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;

import com.dalrarix.lib.callback.Callback;

class RateUsListener implements Callback {
    final RateUsManager owner;
    final Context context;

    RateUsListener(RateUsManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onShow() {
        owner.markRated(context);
    }

    @Override
    public void onHide() {
        owner.markRated(context);
    }

    @Override
    public void onClick() {
        DebugLog.getInstance().sendLog(context);
        owner.markRated(context);
    }

    @Override
    public void onClose() {
    }
}
