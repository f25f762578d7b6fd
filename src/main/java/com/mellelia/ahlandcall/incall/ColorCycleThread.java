/*
 * While the owner's photoFetching flag is true, posts a ColorCycleFrameTask to the UI thread every
 * 250 ms; when it turns false, posts one ResetBackgroundTask for the avatar.
 */
package com.mellelia.ahlandcall.incall;

class ColorCycleThread extends Thread {
    final InCallActivitySamsungGS4 owner;

    ColorCycleThread(InCallActivitySamsungGS4 instance) {
        owner = instance;
    }

    @Override
    public void run() {
        while (owner.photoFetching) {
            try {
                Thread.sleep(250);

                owner.runOnUiThread(new ColorCycleFrameTask(this));
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps running until photoFetching is
                // false.
                e.printStackTrace();
            }
        }

        owner.runOnUiThread(new ResetBackgroundTask(this));
    }
}
