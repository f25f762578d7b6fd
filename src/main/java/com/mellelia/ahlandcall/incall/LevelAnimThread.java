/*
 * While owner.isConnected holds, this loop waits 200 ms and posts a button-stage step to the UI
 * thread. The post sits after the try, so it still happens when the sleep is interrupted.
 */
package com.mellelia.ahlandcall.incall;

class LevelAnimThread extends Thread {

    final InCallActivitySamsungNote5 owner;

    LevelAnimThread(InCallActivitySamsungNote5 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        while (owner.isConnected) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            owner.runOnUiThread(new SignalLevelTask(this));
        }
    }
}
