/*
 * Stores the date format picked in the dialog and refreshes the settings row that shows it.
 */
package com.mellelia.ahlandcall;

import android.content.DialogInterface;

import com.mellelia.ahlandcall.obj.Banner;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.util.DateTimeFormatter;

class DateSelectListener implements DialogInterface.OnClickListener {
    final SettingItemClickListener parent;
    final Banner item;

    DateSelectListener(SettingItemClickListener parent, Banner item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog index is one above the stored page, because SettingItemClickListener checks
        // getDatePage + 1. So index 0 is stored as -1 and index 2 as 1.
        AppUtils.setDatePage(parent.activity, which-1);
        // Formats the current time with the new format so the row previews it, then redraws the
        // list.
        item.setText(DateTimeFormatter.formatDate(parent.activity, System.currentTimeMillis(), BaseActivity.locale));
        parent.activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
