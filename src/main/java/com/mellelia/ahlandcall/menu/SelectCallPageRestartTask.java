/*
 * Starts the page's icon animation whenever it exists, without first checking whether it is
 * already running.
 */
package com.mellelia.ahlandcall.menu;

class SelectCallPageRestartTask implements Runnable {
    final SelectCallPageActivity activity;

    SelectCallPageRestartTask(SelectCallPageActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.iconAnimation != null) {
            this.activity.iconAnimation.start();
        }
    }
}
