/*
 * The preset-contact button of the new-call dialog. It logs an Analytics event and starts
 * SelectCallActivity for a result under NewCallFragment.presetRequest. Because the fragment starts
 * it, the result comes back to that fragment. The dialog is dismissed afterwards.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.view.View;

import com.mellelia.ahlandcall.util.Analytics;

class DefaultContactListener implements View.OnClickListener{
    final NewCallFragment fragment;
    final android.support.v7.app.AlertDialog dialog;

    DefaultContactListener(NewCallFragment fragment, android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Analytics.sendEvent(fragment.getActivity(), "New call页", "选择联系人", "点击默认联系人", null);
        Intent selectFrom = new Intent(fragment.getActivity(), SelectCallActivity.class);
        fragment.startActivityForResult(selectFrom, NewCallFragment.presetRequest);
        dialog.dismiss();
    }
}
