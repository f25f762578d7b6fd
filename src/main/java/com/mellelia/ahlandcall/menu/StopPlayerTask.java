package com.mellelia.ahlandcall.menu;

class StopPlayerTask implements Runnable {
    final CallMoreSettingActivity activity;

    StopPlayerTask(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Stops only an animation that is non-null and running. Otherwise the task does nothing.
        if (this.activity.animation != null && this.activity.animation.isRunning()) {
            this.activity.animation.stop();
        }
    }
}
