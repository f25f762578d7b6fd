/*
 * Click handler that ends the call only while isPaused is true. The flag is cleared before
 * endCall, so later clicks do nothing unless the flag is set again.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class ClickDismissListener implements View.OnClickListener {

    final InCallActivitySamsungNote3 owner;

    ClickDismissListener(InCallActivitySamsungNote3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isPaused) {
            owner.isPaused = false;
            owner.endCall();
        }
    }
}
