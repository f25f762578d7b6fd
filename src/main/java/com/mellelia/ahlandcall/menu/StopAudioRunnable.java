package com.mellelia.ahlandcall.menu;

/**
 * Stops the owner's menu icon animation only when it exists and is running.
 */
class StopAudioRunnable implements Runnable{
    final CreateCallFragment owner;

    StopAudioRunnable(CreateCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.iconAnimation != null && owner.iconAnimation.isRunning()) {
            owner.iconAnimation.stop();
        }
    }
}
