package com.mellelia.ahlandcall.incall;

class ResetBackgroundTask implements Runnable {
    final ColorCycleThread owner;

    ResetBackgroundTask(ColorCycleThread threadInstance) {
        owner = threadInstance;
    }

    @Override
    public void run() {
        // Runs once after the cycling loop ends and leaves the avatar on a fixed background.
        owner.owner.avatarView.setBackgroundResource(2130838204);
    }
}
