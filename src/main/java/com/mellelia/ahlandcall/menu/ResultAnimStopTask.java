package com.mellelia.ahlandcall.menu;

/**
 * Stops the activity's animation only when it exists and is running.
 */
class ResultAnimStopTask implements Runnable {
    final ResultActivity activity;

    ResultAnimStopTask(ResultActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.animation != null && this.activity.animation.isRunning()) {
            this.activity.animation.stop();
        }
    }
}
