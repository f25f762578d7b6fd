/*
 * While the owner's callActive3 flag is true, posts a StatusRefreshTask to the UI thread about
 * every 200 ms.
 */
package com.mellelia.ahlandcall.incall;

class StatusRefreshThread extends Thread {
    final InCallActivitySamsungGS7 owner;

    StatusRefreshThread(InCallActivitySamsungGS7 instance) {
        owner = instance;
    }

    @Override
    public void run() {
        while (owner.callActive3) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Posted even when the sleep is interrupted, since the post sits outside the try
            // block.
            owner.runOnUiThread(new StatusRefreshTask(this));
        }
    }
}
