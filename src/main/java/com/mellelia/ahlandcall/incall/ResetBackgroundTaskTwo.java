package com.mellelia.ahlandcall.incall;

class ResetBackgroundTaskTwo implements Runnable {
    final BackgroundAnimThreadTwo owner;

    ResetBackgroundTaskTwo(BackgroundAnimThreadTwo threadInstance) {
        owner = threadInstance;
    }

    @Override
    public void run() {
        // Final frame after the loop stops, so the avatar does not keep the last cycled
        // background.
        owner.owner.avatarView.setBackgroundResource(2130838204);
    }
}
