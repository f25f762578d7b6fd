/*
 * Starts the result screen's menu icon animation only when it exists and is not running, so
 * repeated posts do not restart it.
 */
package com.mellelia.ahlandcall.menu;

class ResultAnimStartTask implements Runnable {
    final ResultActivity activity;

    ResultAnimStartTask(ResultActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.menuIconAnimation != null && !this.activity.menuIconAnimation.isRunning()) {
            this.activity.menuIconAnimation.start();
        }
    }
}
