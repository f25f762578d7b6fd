/*
 * Starts the time screen's icon animation whenever it exists, without checking whether it is
 * already running.
 */
package com.mellelia.ahlandcall.menu;

class SelectTimeRestartTask implements Runnable {
    final SelectTimeActivity activity;

    SelectTimeRestartTask(SelectTimeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.iconAnimation != null) {
            this.activity.iconAnimation.start();
        }
    }
}
