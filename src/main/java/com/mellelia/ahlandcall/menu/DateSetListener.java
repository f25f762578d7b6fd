/*
 * The confirm button of the expiry-date dialog. It copies the picker's date into the shared
 * Calendar, stores the resulting instant as the message's expiry time, shows it in the owner's
 * date view and then opens the time dialog.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.DatePicker;

import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.util.DateTimeFormatter;

import java.util.Calendar;

class DateSetListener implements DialogInterface.OnClickListener{
    final MessageFragment owner;
    final Calendar calendar;
    final DatePicker picker;

    DateSetListener(MessageFragment owner, Calendar calendar, DatePicker picker) {
        this.owner = owner;
        this.calendar = calendar;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        // Only the date fields change here. Hour, minute and second keep their earlier values, so
        // the text shown until the time dialog is confirmed carries the old time of day.
        calendar.set(Calendar.YEAR, picker.getYear());
        calendar.set(Calendar.MONTH, picker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, picker.getDayOfMonth());
        owner.message.setExpireTime(calendar.getTimeInMillis());
        owner.dateView.setText(DateTimeFormatter.formatDateTime(owner.getActivity(),
                owner.message.getExpireTime(), BaseActivity.locale));
        // Unlike TimeSetListener, this then opens the time dialog.
        owner.showTimePicker();
    }
}
