package com.mellelia.ahlandcall.menu;

/**
 * Stops the owner's menu icon animation only when it exists and is running.
 */
class StopPlayerRunnable implements Runnable{
    final MessageFragment owner;

    StopPlayerRunnable(MessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.iconAnimation != null && owner.iconAnimation.isRunning()) {
            owner.iconAnimation.stop();
        }
    }
}
