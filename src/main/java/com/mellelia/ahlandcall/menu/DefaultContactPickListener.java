/*
 * The preset-contact button of the create-call dialog. It logs the same Analytics labels as the
 * new-call version and starts SelectCallActivity for a result under
 * CreateCallFragment.REQUEST_PRESET_CONTACT, so the result returns to this fragment. It then
 * dismisses the dialog.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.view.View;

import com.mellelia.ahlandcall.util.Analytics;

class DefaultContactPickListener implements View.OnClickListener{
    final CreateCallFragment owner;
    final android.support.v7.app.AlertDialog dialog;

    DefaultContactPickListener(CreateCallFragment owner, android.support.v7.app.AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        Analytics.sendEvent(owner.getActivity(), "New call页", "选择联系人", "点击默认联系人", null);
        Intent selectFrom = new Intent(owner.getActivity(), SelectCallActivity.class);
        owner.startActivityForResult(selectFrom, CreateCallFragment.REQUEST_PRESET_CONTACT);
        dialog.dismiss();
    }
}
