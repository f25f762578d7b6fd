package com.mellelia.ahlandcall.menu;

/**
 * Starts the owner's player only when it exists and is not already running.
 */
class StartIfStoppedRunnable implements Runnable{
    final NewMessageFragment owner;

    StartIfStoppedRunnable(NewMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.player != null && !owner.player.isRunning()) {
            owner.player.start();
        }
    }
}
