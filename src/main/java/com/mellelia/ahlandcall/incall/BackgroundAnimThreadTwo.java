/*
 * While the owner's photoLoaded flag is true, posts a BackgroundFrameTaskTwo to the UI thread
 * every 250 ms; when the flag turns false, posts one ResetBackgroundTaskTwo.
 */
package com.mellelia.ahlandcall.incall;

class BackgroundAnimThreadTwo extends Thread {
    final InCallActivitySamsungGS4 owner;

    BackgroundAnimThreadTwo(InCallActivitySamsungGS4 instance) {
        owner = instance;
    }

    @Override
    public void run() {
        while (owner.photoLoaded) {
            try {
                Thread.sleep(250);

                owner.runOnUiThread(new BackgroundFrameTaskTwo(this));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Posted after every frame task, so it runs last on the UI thread's queue and the rest
        // drawable replaces the final dot color.
        owner.runOnUiThread(new ResetBackgroundTaskTwo(this));
    }
}
