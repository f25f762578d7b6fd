/*
 * Clears ScheduleFragment.deleteDialogShown when the delete-all dialog is cancelled by back press
 * or an outside touch, so it can be reopened.
 */
package com.mellelia.ahlandcall.fragment;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnCancelListener {

    DismissListener(ScheduleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.deleteDialogShown = false;
    }

    final ScheduleFragment fragment;
}
