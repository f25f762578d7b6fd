/*
 * While the owner's isAnimating flag is true, posts a ColorCycleRunnable to the UI thread every
 * 250 ms; an interrupt is only logged and the loop continues.
 */
package com.mellelia.ahlandcall.incall;

class NoteAnimThread extends Thread {
    final InCallActivitySamsungNote2 owner;

    NoteAnimThread(InCallActivitySamsungNote2 instance) {
        owner = instance;
    }

    @Override
    public void run() {
        while (owner.isAnimating) {
            try {
                Thread.sleep(250);

                owner.runOnUiThread(new ColorCycleRunnable(this));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
