/*
 * Confirms the date dialog: it copies the picker's date into the shared Calendar, stores time type
 * 7 and the resulting millis on the activity's call, then moves on to the time picker.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

class DatePickConfirmListener implements DialogInterface.OnClickListener {
    final SelectTimeActivity activity;
    final Calendar calendar;
    final DatePicker datePicker;

    DatePickConfirmListener(SelectTimeActivity activity, Calendar calendar, DatePicker datePicker) {
        this.activity = activity;
        this.calendar = calendar;
        this.datePicker = datePicker;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Reading the picker again
        // here keeps the date right even if no change callback fired.
        this.calendar.set(1, this.datePicker.getYear());
        this.calendar.set(2, this.datePicker.getMonth());
        this.calendar.set(5, this.datePicker.getDayOfMonth());
        this.activity.call.setTimeType(7);
        this.activity.call.setCreateTime(this.calendar.getTimeInMillis());
        // Called last, after call holds the new mode and time.
        this.activity.showTimePicker();
    }
}
