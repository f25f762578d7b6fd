package com.mellelia.ahlandcall.menu;

/**
 * Shows page 1 when showSecondPage is set, otherwise page 0.
 */
class SelectCallPageSwitchTask implements Runnable {
    final SelectCallPageActivity activity;

    SelectCallPageSwitchTask(SelectCallPageActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.showSecondPage) {
            this.activity.viewPager.setCurrentItem(1);
        } else {
            this.activity.viewPager.setCurrentItem(0);
        }
    }
}
