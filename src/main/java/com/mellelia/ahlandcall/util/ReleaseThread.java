package com.mellelia.ahlandcall.util;

/**
 * Same steps as RingtonePlayer.release, run on its own thread so the caller never waits for stop
 * and release.
 */
class ReleaseThread extends Thread {
    final RingtonePlayer owner;

    ReleaseThread(RingtonePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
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
