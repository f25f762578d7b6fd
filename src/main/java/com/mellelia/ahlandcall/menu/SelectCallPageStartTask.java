/*
 * Starts the page's icon animation only when it exists and is not running, so repeated posts leave
 * a running animation untouched.
 */
package com.mellelia.ahlandcall.menu;

class SelectCallPageStartTask implements Runnable {
    final SelectCallPageActivity activity;

    SelectCallPageStartTask(SelectCallPageActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.iconAnimation != null && !this.activity.iconAnimation.isRunning()) {
            this.activity.iconAnimation.start();
        }
    }
}
