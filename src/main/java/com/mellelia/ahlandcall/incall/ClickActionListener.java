/*
 * Click handler that toggles the speaker on the owning screen on every click, with no guard
 * against repeated clicks.
 */
package com.mellelia.ahlandcall.incall;

import android.view.View;

class ClickActionListener implements View.OnClickListener {

    final InCallActivitySamsungNote4 owner;

    ClickActionListener(InCallActivitySamsungNote4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleSpeaker();
    }
}
