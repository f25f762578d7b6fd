/*
 * Turns a pick in a seven-entry single-choice dialog into a fixed bracketed string list and stores
 * it through AppConfig.setBigCard, then persists the config with saveToPrefs. A long toast tells
 * the user to kill the app to clear the cache before testing. The dialog then closes.
 */
package com.mellelia.ahlandcall;

import android.content.DialogInterface;
import android.widget.Toast;

import com.mellelia.ahlandcall.obj.AppConfig;

class AdSourceMobileListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    AdSourceMobileListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any index outside 0 to 6 keeps this empty default, which is the same as choosing entry
        // 0.
        String value = "";
        switch (which) {
            case 0: {
                value = "";
                break;
            }
            case 1: {
                value = "[\"a-n-h\",\"a-n-r\"]";
                break;
            }
            case 2: {
                value = "[\"alt\"]";
                break;
            }
            case 3: {
                value = "[\"du\"]";
                break;
            }
            case 4: {
                value = "[\"vk\"]";
                break;
            }
            case 5: {
                value = "[\"f-n-h\"]";
                break;
            }
            case 6: {
                value = "[\"s\"]";
                break;
            }
        }
        // Only the big-card value changes here. The value set by the other ad dialog is left
        // alone, so each dialog controls its own setting.
        AppConfig.getInstance(activity).setBigCard(value);
        AppConfig.getInstance(activity).saveToPrefs(activity);
        Toast.makeText(activity, "广告已切换，请杀死程序以清除缓存，再测试", Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
