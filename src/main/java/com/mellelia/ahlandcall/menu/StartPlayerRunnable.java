package com.mellelia.ahlandcall.menu;

/**
 * Calls start on the owner's player whenever one exists, whether or not it is running.
 */
class StartPlayerRunnable implements Runnable{
    final NewMessageFragment owner;

    StartPlayerRunnable(NewMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.player != null) {
            owner.player.start();
        }
    }
}
