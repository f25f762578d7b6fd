/*
 * Turns a pick in a four-entry single-choice dialog into a fixed bracketed string list and stores
 * it through AppConfig.setFull, then persists the config with saveToPrefs. A long toast then asks
 * the user to kill the app to clear the cache before testing again, and the dialog closes.
 */
package com.mellelia.ahlandcall;

import android.content.DialogInterface;
import android.widget.Toast;

import com.mellelia.ahlandcall.obj.AppConfig;

class AdSourceDesktopListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    AdSourceDesktopListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any index outside 0 to 3 keeps this empty default, which is the same result as choosing
        // entry 0.
        String value = "";
        switch (which) {
            case 0: {
                value = "";
                break;
            }
            case 1: {
                value = "[\"a-i-h\",\"a-i-r\"]";
                break;
            }
            case 2: {
                value = "[\"f-i-h\",\"f-i-r\"]";
                break;
            }
            case 3: {
                value = "[\"vk\"]";
                break;
            }
        }
        // The setter runs before saveToPrefs so that the newly chosen value is the one written
        // out.
        AppConfig.getInstance(activity).setFull(value);
        AppConfig.getInstance(activity).saveToPrefs(activity);
        Toast.makeText(activity, "广告已切换，请杀死程序以清除缓存，再测试", Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
