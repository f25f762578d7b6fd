/*
 * Runs once on the UI thread after ColorCycleThread's loop ends, putting the rest drawable back on
 * the owner's avatar view.
 */
package com.mellelia.ahlandcall.incall;

import com.mellelia.ahlandcall.R;

class ResetBackgroundTask implements Runnable {
    final ColorCycleThread owner;

    ResetBackgroundTask(ColorCycleThread threadInstance) {
        owner = threadInstance;
    }

    @Override
    public void run() {
        owner.owner.avatarView.setBackgroundResource(R.drawable.incall_samsung_avatar_rest);
    }
}
