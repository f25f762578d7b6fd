package com.mellelia.ahlandcall.menu;

/**
 * Shows page 1 (Samsung) on a Samsung device, otherwise page 0 (Android).
 */
class SelectCallPageSwitchTask implements Runnable {
    final SelectCallPageActivity activity;

    SelectCallPageSwitchTask(SelectCallPageActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.isSamsung) {
            this.activity.viewPager.setCurrentItem(1);
        } else {
            this.activity.viewPager.setCurrentItem(0);
        }
    }
}
