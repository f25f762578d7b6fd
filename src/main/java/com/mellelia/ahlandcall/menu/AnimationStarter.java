/*
 * Starts the settings screen's looping menu-icon animation when it exists and is not already
 * running; otherwise does nothing.
 */
package com.mellelia.ahlandcall.menu;

class AnimationStarter implements Runnable {
    final CallMoreSettingActivity activity;

    AnimationStarter(CallMoreSettingActivity adActivity) {
        activity = adActivity;
    }

    @Override
    public void run() {
        if (activity.menuIconAnimation != null && !activity.menuIconAnimation.isRunning()) {
            activity.menuIconAnimation.start();
        }
    }
}
