/*
 * Two-step helper. show() keeps the activity and opens an AlertDialog with this object as its
 * positive-button listener. onClick then uses that stored activity to open a settings page, so
 * show() must have run first, which holds whenever the dialog comes from show() itself.
 */
package com.mellelia.ahlandcall.troubleshoot;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AutoStartSettings;

/**
 * Explains why a scheduled call may not ring and opens the device's auto-start page, trying the
 * vendors in the same order as the exit dialog.
 */
public class TroubleshootHelper implements DialogInterface.OnClickListener {

    private Activity activity;

    public void show(Activity activity) {
        this.activity = activity;
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.title_text_to_speech))
                .setMessage(activity.getString(R.string.troubleshoot_message))
                .setPositiveButton(activity.getString(R.string.troubleshoot_open), this)
                .setNegativeButton(activity.getString(android.R.string.cancel), null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // || stops at the first helper that returns true. Vendors are tried in the order Huawei,
        // Asus, Lenovo, Vivo, Xiaomi, and later ones are skipped.
        boolean opened = AutoStartSettings.openHuaweiAutoStart(activity) || AutoStartSettings.openAsusAutoStart(activity)
                || AutoStartSettings.openLenovoAutoStart(activity) || AutoStartSettings.openVivoAutoStart(activity)
                || AutoStartSettings.openXiaomiAutoStart(activity);
        if (!opened) {
            // No vendor page on this device: the app's own system settings page instead.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
