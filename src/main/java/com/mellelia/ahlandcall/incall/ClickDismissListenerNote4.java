/*
 * Click handler that ends the call once. isDefaultState is cleared before endCall, so repeated
 * clicks are ignored until the flag is set true again.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class ClickDismissListenerNote4 implements View.OnClickListener {

    final InCallActivitySamsungNote4 owner;

    ClickDismissListenerNote4(InCallActivitySamsungNote4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isDefaultState) {
            owner.isDefaultState = false;
            owner.endCall();
        }
    }
}
