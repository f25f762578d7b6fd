/*
 * Restores the default bg drawable as avatarView's background after the frame loop ends. An
 * Exception raised here is printed instead of thrown on the UI thread.
 */
package com.mellelia.ahlandcall.incall;

import com.mellelia.ahlandcall.R;

class ResetBackgroundTaskNote3 implements Runnable {

    final FrameAnimThread thread;

    ResetBackgroundTaskNote3(FrameAnimThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        try {
            thread.owner.avatarView.setBackgroundResource(R.drawable.bg);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
