/*
 * Background loop for the frame animation. While activity.isOngoing stays true, it waits 250 ms
 * and posts a frame-advance task to the UI thread. Once the flag turns false, it posts one task
 * that resets the avatar background.
 */
package com.mellelia.ahlandcall.incall;

class ActivityAnimThread extends Thread {

    final InCallActivitySamsungNote2 activity;

    ActivityAnimThread(InCallActivitySamsungNote2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        while (activity.isOngoing) {
            try {
                Thread.sleep(250);

                // View changes must happen on the UI thread, so the frame step is posted there
                // instead of being run on this thread.
                activity.runOnUiThread(new FrameAdvanceTask(this));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        activity.runOnUiThread(new ResetBackgroundTask2(this));
    }
}
