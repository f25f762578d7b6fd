/*
 * The contact button of the new-call dialog. It logs an Analytics event, asks the fragment to open
 * its contact picker and then dismisses the dialog. The dialog is not closed if pickContact
 * throws.
 */
package com.mellelia.ahlandcall.menu;

import android.view.View;

import com.mellelia.ahlandcall.util.Analytics;

class ContactSelectListener implements View.OnClickListener{
    final NewCallFragment fragment;
    final android.support.v7.app.AlertDialog dialog;

    ContactSelectListener(NewCallFragment fragment, android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Analytics.sendEvent(fragment.getActivity(), "New call页", "选择联系人", "点击联系人按钮", null);
        fragment.pickContact();
        dialog.dismiss();
    }
}
