/*
 * Keeps the shared Calendar in step with the DatePicker while the user changes it. It sets year,
 * zero-based month and day, and leaves the time of day as it was.
 */
package com.mellelia.ahlandcall.menu;

import android.widget.DatePicker;

import java.util.Calendar;

class DateChangedListener implements DatePicker.OnDateChangedListener{
    final MessageFragment owner;
    final Calendar calendar;

    DateChangedListener(MessageFragment owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    public void onDateChanged(DatePicker view, int year, int month, int day) {
        calendar.set(year, month, day);
    }
}
