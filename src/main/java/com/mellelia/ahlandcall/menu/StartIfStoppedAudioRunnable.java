package com.mellelia.ahlandcall.menu;

/**
 * Starts the owner's menu icon animation only when it exists and is not already running.
 */
class StartIfStoppedAudioRunnable implements Runnable{
    final CreateCallFragment owner;

    StartIfStoppedAudioRunnable(CreateCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.iconAnimation != null && !owner.iconAnimation.isRunning()) {
            owner.iconAnimation.start();
        }
    }
}
