/*
 * Runs once on the UI thread after BackgroundAnimThreadTwo's loop ends, replacing the last dot
 * color on the avatar with the rest drawable.
 */
package com.mellelia.ahlandcall.incall;

import com.mellelia.ahlandcall.R;

class ResetBackgroundTaskTwo implements Runnable {
    final BackgroundAnimThreadTwo owner;

    ResetBackgroundTaskTwo(BackgroundAnimThreadTwo threadInstance) {
        owner = threadInstance;
    }

    @Override
    public void run() {
        owner.owner.avatarView.setBackgroundResource(R.drawable.incall_samsung_avatar_rest);
    }
}
