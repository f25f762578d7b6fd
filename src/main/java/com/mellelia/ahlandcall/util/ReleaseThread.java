package com.mellelia.ahlandcall.util;

/**
 * Same steps as RingtonePlayer.release, run on its own thread so the caller never waits for stop
 * and release; it holds the player's lock, so a play thread's setup is never cut in half.
 */
class ReleaseThread extends Thread {
    final RingtonePlayer owner;

    ReleaseThread(RingtonePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner) {
            try {
                if (owner.player != null) {
                    if (owner.player.isPlaying()) {
                        owner.player.stop();
                    }
                    owner.player.release();
                }
                owner.player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
