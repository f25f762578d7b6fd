/*
 * A Runnable that starts the activity's menu icon animation when one is set; with a null animation
 * the run does nothing.
 */
package com.mellelia.ahlandcall.menu;

class StartPlayerTask implements Runnable {
    final CallMoreSettingActivity activity;

    StartPlayerTask(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }

    @Override
    public void run() {
        if (this.activity.menuIconAnimation != null) {
            this.activity.menuIconAnimation.start();
        }
    }
}
