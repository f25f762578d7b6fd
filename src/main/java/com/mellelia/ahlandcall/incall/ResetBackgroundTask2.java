/*
 * UI-thread task that puts the default bg drawable back as avatarView's background once the frame
 * loop has stopped.
 */
package com.mellelia.ahlandcall.incall;

import com.mellelia.ahlandcall.R;

class ResetBackgroundTask2 implements Runnable {

    final ActivityAnimThread thread;

    ResetBackgroundTask2(ActivityAnimThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.avatarView.setBackgroundResource(R.drawable.bg);
    }
}
