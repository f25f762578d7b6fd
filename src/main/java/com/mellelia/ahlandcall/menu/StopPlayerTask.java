/*
 * A Runnable that stops the activity's menu icon animation only while it is running, and does
 * nothing if the animation is null.
 */
package com.mellelia.ahlandcall.menu;

class StopPlayerTask implements Runnable {
    final CallMoreSettingActivity activity;

    StopPlayerTask(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }

    @Override
    public void run() {
        if (this.activity.menuIconAnimation != null && this.activity.menuIconAnimation.isRunning()) {
            this.activity.menuIconAnimation.stop();
        }
    }
}
