/*
 * Alert dialog builder whose only constructor applies the library's alert dialog theme style.
 */
package com.dalrarix.lib.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.dalrarix.lib.R;

public class ThemedAlertDialog extends AlertDialog.Builder {

    public ThemedAlertDialog(Context context) {
        super(context, R.style.lib_v7_alert_dialog_theme);
    }
}
