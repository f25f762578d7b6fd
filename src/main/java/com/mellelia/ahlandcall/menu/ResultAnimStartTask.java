package com.mellelia.ahlandcall.menu;

/**
 * Starts the activity's animation only when it exists and is not already running.
 */
class ResultAnimStartTask implements Runnable {
    final ResultActivity activity;

    ResultAnimStartTask(ResultActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.animation != null && !this.activity.animation.isRunning()) {
            this.activity.animation.start();
        }
    }
}
