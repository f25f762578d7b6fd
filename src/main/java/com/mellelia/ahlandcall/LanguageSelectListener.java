/*
 * Applies a language picked in the settings dialog and closes the settings screen when the choice
 * differs from the stored one.
 */
package com.mellelia.ahlandcall;

import android.app.Activity;
import android.content.DialogInterface;

import com.mellelia.ahlandcall.util.AppUtils;

class LanguageSelectListener implements DialogInterface.OnClickListener {
    final SettingItemClickListener parent;

    LanguageSelectListener(SettingItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it closes even when nothing changes.
        dialog.dismiss();
        int languagePage = AppUtils.getLanguagePage(parent.activity);
        // Choosing the current language does nothing. A new index is stored, applied, and the
        // screen finishes with RESULT_OK so its caller can react.
        if (languagePage != which) {
            AppUtils.setLanguagePage(parent.activity, which);
            AppUtils.setLanguage(parent.activity, which);
            parent.activity.setResult(Activity.RESULT_OK);
            parent.activity.finish();
        }
    }
}
