package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

import com.mellelia.ahlandcall.util.Analytics;

/**
 * Repeat-interval list: items 0 to 3 set 1, 2, 5 or 10 and close with the result. Item 4 turns
 * repeating off.
 */
class RepeatIntervalListener implements DialogInterface.OnClickListener{
    final CallMoreSettingActivity activity;

    RepeatIntervalListener(CallMoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface view, int repeatValue) {
        // Cleared for every index, including ones with no matching case.
        activity.repeatEnabled = false;
        switch (repeatValue) {
            case 0:
                Analytics.sendEvent(activity, "New call页", "重复间隔1分", "点击重复次数按钮", null);
                activity.settings.setRepeatInterval(1);
                activity.closeWithResult();
                break;
            case 1:
                Analytics.sendEvent(activity, "New call页", "重复间隔2分", "点击重复次数按钮", null);
                activity.settings.setRepeatInterval(2);
                activity.closeWithResult();
                break;
            case 2:
                Analytics.sendEvent(activity, "New call页", "重复间隔5分", "点击重复次数按钮", null);
                activity.settings.setRepeatInterval(5);
                activity.closeWithResult();
                break;
            case 3:
                Analytics.sendEvent(activity, "New call页", "重复间隔10分", "点击重复次数按钮", null);
                activity.settings.setRepeatInterval(10);
                activity.closeWithResult();
                break;
            case 4:
                // Count and interval are both zeroed. closeWithResult is not called, so the
                // activity stays open after resetRepeat.
                activity.settings.setRepeatCount(0);
                activity.settings.setRepeatInterval(0);
                activity.resetRepeat();
            default:
        }
    }
}
