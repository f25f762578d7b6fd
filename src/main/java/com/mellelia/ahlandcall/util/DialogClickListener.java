/*
 * Handles the positive button of CorruptFileDialog: it opens the app's store page with that
 * dialog's context, then dismisses the dialog.
 */
package com.mellelia.ahlandcall.util;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final CorruptFileDialog dialog;

    DialogClickListener(CorruptFileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.openAppInStore(dialog.context);
        dialogInterface.dismiss();
    }
}
