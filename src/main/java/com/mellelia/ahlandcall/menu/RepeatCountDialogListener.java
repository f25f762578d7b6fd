/*
 * Dialog button on the more-settings screen that switches from the repeat-count choice to custom
 * entry. It logs an analytics event, clears repeatDialogShowing and opens the edit dialog titled
 * R.string.set_repeat.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.Analytics;

class RepeatCountDialogListener implements DialogInterface.OnClickListener {
    final CallMoreSettingActivity activity;

    RepeatCountDialogListener(CallMoreSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Analytics.sendEvent(this.activity, "New call\u9875", "\u81ea\u5b9a\u4e49\u91cd\u590d\u6765\u7535\u6b21\u6570", "\u70b9\u51fb\u81ea\u5b9a\u4e49\u91cd\u590d\u6b21\u6570\u6309\u94ae", null);
        // The repeat-dialog flag is cleared before the custom-interval dialog opens.
        this.activity.repeatDialogShowing = false;
        // openEditDialog is static, so the activity is passed in explicitly.
        CallMoreSettingActivity.openEditDialog(this.activity, R.string.set_repeat);
    }
}
