/*
 * Click handler for the contact option of a chooser dialog: it logs an analytics event, asks the
 * fragment to start contact picking, then dismisses the dialog.
 */
package com.mellelia.ahlandcall.menu;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mellelia.ahlandcall.util.Analytics;

class ContactPickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final CreateCallFragment fragment;

    ContactPickListener(CreateCallFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Analytics.sendEvent(this.fragment.getActivity(), "New call\u9875", "\u9009\u62e9\u8054\u7cfb\u4eba", "\u70b9\u51fb\u8054\u7cfb\u4eba\u6309\u94ae", null);
        this.fragment.pickContact();
        // The dialog is dismissed only after pickContact returns.
        this.dialog.dismiss();
    }
}
