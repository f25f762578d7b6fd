/*
 * While owner.isOngoing holds, this loop waits 250 ms and posts a frame step to the UI thread.
 * When the flag turns false, it posts one task that restores the avatar's default background.
 */
package com.mellelia.ahlandcall.incall;

class FrameAnimThread extends Thread {

    final InCallActivitySamsungNote3 owner;

    FrameAnimThread(InCallActivitySamsungNote3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        while (owner.isOngoing) {
            try {
                Thread.sleep(250);

                owner.runOnUiThread(new FrameAdvanceTaskNote3(this));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        owner.runOnUiThread(new ResetBackgroundTaskNote3(this));
    }
}
