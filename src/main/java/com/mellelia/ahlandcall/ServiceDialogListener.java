/*
 * Sends a pick in a two-entry dialog to SettingActivity's card test dialog or full-screen test
 * dialog, then closes this dialog. Any other index only dismisses it.
 */
package com.mellelia.ahlandcall;

import android.content.DialogInterface;

class ServiceDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    ServiceDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                activity.showCardTestDialog();
                break;
            }
            case 1: {
                activity.showFullScreenTestDialog();
                break;
            }
        }
        dialog.dismiss();
    }
}
