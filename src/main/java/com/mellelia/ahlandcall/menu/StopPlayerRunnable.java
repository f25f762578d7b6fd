package com.mellelia.ahlandcall.menu;

/**
 * Stops the owner's player only when it exists and is running.
 */
class StopPlayerRunnable implements Runnable{
    final NewMessageFragment owner;

    StopPlayerRunnable(NewMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.player != null && owner.player.isRunning()) {
            owner.player.stop();
        }
    }
}
