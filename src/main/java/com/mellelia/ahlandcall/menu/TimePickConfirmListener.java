/*
 * Confirms the time dialog. It writes the picked hour and minute into the shared Calendar, zeroes
 * the seconds, stores the result and time type 7 on the activity's call, then schedules the call.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.TimePicker;

import java.util.Calendar;

class TimePickConfirmListener implements DialogInterface.OnClickListener {
    final SelectTimeActivity activity;
    final Calendar calendar;
    final TimePicker timePicker;

    TimePickConfirmListener(SelectTimeActivity activity, Calendar calendar, TimePicker timePicker) {
        this.activity = activity;
        this.calendar = calendar;
        this.timePicker = timePicker;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and milliseconds keep whatever
        // the Calendar held. Picking 07:30 gives 07:30:00 on the date set earlier.
        this.calendar.set(11, this.timePicker.getCurrentHour().intValue());
        this.calendar.set(12, this.timePicker.getCurrentMinute().intValue());
        this.calendar.set(13, 0);
        this.activity.call.setCreateTime(this.calendar.getTimeInMillis());
        this.activity.call.setTimeType(7);
        // Called last, after call holds the new time and mode.
        this.activity.scheduleCall();
    }
}
