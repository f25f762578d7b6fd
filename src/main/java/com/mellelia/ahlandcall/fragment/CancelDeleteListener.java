/*
 * Negative-button handler for the delete-all dialog: it clears ScheduleFragment.deleteDialogShown
 * so the dialog can be opened again, then dismisses it.
 */
package com.mellelia.ahlandcall.fragment;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    CancelDeleteListener(ScheduleFragment fg){
        fragment = fg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteDialogShown = false;
        dialog.dismiss();
    }

    final ScheduleFragment fragment;
}
