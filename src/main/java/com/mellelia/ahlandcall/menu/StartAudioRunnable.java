package com.mellelia.ahlandcall.menu;

/**
 * Calls start on the owner's player whenever one exists, whether or not it is running.
 */
class StartAudioRunnable implements Runnable{
    final CreateCallFragment owner;

    StartAudioRunnable(CreateCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.iconAnimation != null) {
            owner.iconAnimation.start();
        }
    }
}
