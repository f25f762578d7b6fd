package com.dalrarix.lib.dialog;

import android.content.Context;

/**
 * The builder the rate dialogs are made with: the library's themed alert dialog builder, so each
 * dialog gets lib_v7_alert_dialog_theme; the caller supplies the whole content view.
 */
public class DialogBuilder extends ThemedAlertDialog {

    public DialogBuilder(Context context) {
        super(context);
    }
}
