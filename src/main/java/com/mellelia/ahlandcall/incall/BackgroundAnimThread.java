/*
 * While the owner's photoLoaded flag stays true, wakes every 250 ms and posts one
 * BackgroundFrameTask to the UI thread, which steps the avatar's dot color.
 */
package com.mellelia.ahlandcall.incall;

class BackgroundAnimThread extends Thread {
    final InCallActivitySamsungGS3 owner;

    BackgroundAnimThread(InCallActivitySamsungGS3 instance) {
        owner = instance;
    }

    @Override
    public void run() {
        while (owner.photoLoaded) {
            try {
                Thread.sleep(250);

                owner.runOnUiThread(new BackgroundFrameTask(this));
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop stops only when photoLoaded turns false.
                e.printStackTrace();
            }
        }
    }
}
