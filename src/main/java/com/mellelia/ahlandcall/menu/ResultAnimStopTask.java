/*
 * Stops the result screen's menu icon animation if it exists and is running. A null or idle
 * animation is left alone.
 */
package com.mellelia.ahlandcall.menu;

class ResultAnimStopTask implements Runnable {
    final ResultActivity activity;

    ResultAnimStopTask(ResultActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.menuIconAnimation != null && this.activity.menuIconAnimation.isRunning()) {
            this.activity.menuIconAnimation.stop();
        }
    }
}
