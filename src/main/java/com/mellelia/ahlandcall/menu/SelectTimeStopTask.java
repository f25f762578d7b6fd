/*
 * Stops the time screen's icon animation only when it exists and is running. A null or idle
 * animation is skipped.
 */
package com.mellelia.ahlandcall.menu;

class SelectTimeStopTask implements Runnable {
    final SelectTimeActivity activity;

    SelectTimeStopTask(SelectTimeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.iconAnimation != null && this.activity.iconAnimation.isRunning()) {
            this.activity.iconAnimation.stop();
        }
    }
}
