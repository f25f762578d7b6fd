/*
 * Starts the result screen's menu icon animation whenever it exists, without first checking
 * whether it is running.
 */
package com.mellelia.ahlandcall.menu;

class ResultAnimRestartTask implements Runnable {
    final ResultActivity activity;

    ResultAnimRestartTask(ResultActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.menuIconAnimation != null) {
            this.activity.menuIconAnimation.start();
        }
    }
}
