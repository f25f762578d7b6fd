/*
 * While owner.isAnimating holds, this loop waits 250 ms and posts one color-cycle step to the UI
 * thread. Unlike the frame threads, it posts nothing after the loop ends.
 */
package com.mellelia.ahlandcall.incall;

class ColorAnimThread extends Thread {

    final InCallActivitySamsungNote3 owner;

    ColorAnimThread(InCallActivitySamsungNote3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        while (owner.isAnimating) {
            try {
                Thread.sleep(250);

                owner.runOnUiThread(new ColorCycleTask2(this));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
