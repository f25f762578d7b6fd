/*
 * Applies the repeat-interval choice to the activity's call. Items 0 to 3 log an Analytics event,
 * set the interval and open the count dialog. Item 4 clears both count and interval and refreshes
 * the repeat display. The repeatDialogShowing flag is reset for every index.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

import com.mellelia.ahlandcall.util.Analytics;

/**
 * Repeat-interval list: items 0 to 3 set 1, 2, 5 or 10 and then ask for the count. Item 4 turns
 * repeating off.
 */
class RepeatIntervalListener implements DialogInterface.OnClickListener{
    final CallMoreSettingActivity activity;

    RepeatIntervalListener(CallMoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface view, int repeatValue) {
        // Cleared before the switch, so the interval dialog is marked closed before the count
        // dialog opens. An unmatched index also clears it.
        activity.repeatDialogShowing = false;
        switch (repeatValue) {
            case 0:
                Analytics.sendEvent(activity, "New call页", "重复间隔1分", "点击重复次数按钮", null);
                // For example, item 0 stores an interval of 1. The count is chosen later in
                // showCountDialog, so until then the call keeps its previous count.
                activity.call.setRepeatInterval(1);
                activity.showCountDialog();
                break;
            case 1:
                Analytics.sendEvent(activity, "New call页", "重复间隔2分", "点击重复次数按钮", null);
                activity.call.setRepeatInterval(2);
                activity.showCountDialog();
                break;
            case 2:
                Analytics.sendEvent(activity, "New call页", "重复间隔5分", "点击重复次数按钮", null);
                activity.call.setRepeatInterval(5);
                activity.showCountDialog();
                break;
            case 3:
                Analytics.sendEvent(activity, "New call页", "重复间隔10分", "点击重复次数按钮", null);
                activity.call.setRepeatInterval(10);
                activity.showCountDialog();
                break;
            case 4:
                // Count and interval are both zeroed and no count is asked; the activity stays
                // open after refreshRepeat.
                activity.call.setRepeatCount(0);
                activity.call.setRepeatInterval(0);
                activity.refreshRepeat();
            // Indices above 4 change nothing except the flag.
            default:
        }
    }
}
