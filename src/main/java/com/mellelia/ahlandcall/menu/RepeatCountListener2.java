/*
 * Maps the clicked item position in the repeat-count list to a count of 2, 3, 5, 7 or 10 and logs
 * an analytics event for that choice. It then refreshes the repeat display and dismisses the
 * dialog.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import com.mellelia.ahlandcall.util.Analytics;

class RepeatCountListener2 implements DialogInterface.OnClickListener {
    final CallMoreSettingActivity activity;

    RepeatCountListener2(CallMoreSettingActivity callMoreSettingActivity) {
        this.activity = callMoreSettingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The position is the list index, so i == 2 stores 5. Any other index leaves the count
        // unchanged but still refreshes and dismisses.
        if (i == 0) {
            Analytics.sendEvent(this.activity, "New call页", "重复次数 2", "点击重复次数按钮", null);
            this.activity.call.setRepeatCount(2);
        } else if (i == 1) {
            Analytics.sendEvent(this.activity, "New call页", "重复次数 3", "点击重复次数按钮", null);
            this.activity.call.setRepeatCount(3);
        } else if (i == 2) {
            Analytics.sendEvent(this.activity, "New call页", "重复次数 5", "点击重复次数按钮", null);
            this.activity.call.setRepeatCount(5);
        } else if (i == 3) {
            Analytics.sendEvent(this.activity, "New call页", "重复次数 7", "点击重复次数按钮", null);
            this.activity.call.setRepeatCount(7);
        } else if (i == 4) {
            Analytics.sendEvent(this.activity, "New call页", "重复次数 10", "点击重复次数按钮", null);
            this.activity.call.setRepeatCount(10);
        }
        this.activity.refreshRepeat();
        dialogInterface.dismiss();
    }
}
