package com.dalrarix.lib.dialog;

import android.support.v7.app.m;

public class BaseAlertDialog extends m {

    /**
     * Protected, so only subclasses or classes in this package can construct it.
     */
    protected BaseAlertDialog() {
        // No context and the default theme are handed to the parent
        super(null, 0);
    }

}
