package com.dalrarix.lib.dialog;

import android.support.v7.app.AlertDialog;

public class BaseAlertDialog extends AlertDialog {

    /**
     * Protected, so only subclasses or classes in this package can construct it.
     */
    protected BaseAlertDialog() {
        // No context and the default theme are handed to the parent
        super(null, 0);
    }

}
