/*
 * Keeps a shared Calendar in step with a DatePicker while the user changes it. Only year, month
 * and day are set, so the time of day already in the Calendar stays as it was.
 */
package com.mellelia.ahlandcall.menu;

import android.widget.DatePicker;

import java.util.Calendar;

class DateChangeListener implements DatePicker.OnDateChangedListener {
    final SelectTimeActivity activity;
    final Calendar calendar;

    DateChangeListener(SelectTimeActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.calendar.set(year, monthOfYear, dayOfMonth);
    }
}
