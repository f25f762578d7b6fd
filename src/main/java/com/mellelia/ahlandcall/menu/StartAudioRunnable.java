package com.mellelia.ahlandcall.menu;

/**
 * Calls start on the owner's menu icon animation whenever one exists, whether or not it is
 * running.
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
