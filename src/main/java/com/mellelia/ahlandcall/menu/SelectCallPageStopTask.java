/*
 * Stops the page's icon animation only when it exists and is running. A null or idle animation is
 * left alone.
 */
package com.mellelia.ahlandcall.menu;

class SelectCallPageStopTask implements Runnable {
    final SelectCallPageActivity activity;

    SelectCallPageStopTask(SelectCallPageActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.iconAnimation != null && this.activity.iconAnimation.isRunning()) {
            this.activity.iconAnimation.stop();
        }
    }
}
