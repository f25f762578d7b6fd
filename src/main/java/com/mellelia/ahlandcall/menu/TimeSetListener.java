/*
 * The confirm button of the expiry-time dialog. It writes the picker's hour and minute into the
 * shared Calendar with seconds set to zero. It then stores the result as the message's expiry time
 * and shows it in the owner's date view.
 */
package com.mellelia.ahlandcall.menu;

import android.content.DialogInterface;
import android.widget.TimePicker;

import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.util.DateTimeFormatter;

import java.util.Calendar;

class TimeSetListener implements DialogInterface.OnClickListener{
    final MessageFragment owner;
    final Calendar calendar;
    final TimePicker picker;

    TimeSetListener(MessageFragment owner, Calendar calendar, TimePicker picker) {
        this.owner = owner;
        this.calendar = calendar;
        this.picker = picker;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        // The date fields keep what DateSetListener or DateChangedListener put there, so only the
        // time of day changes. getCurrentHour gives a 0 to 23 hour, which matches HOUR_OF_DAY.
        calendar.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
        calendar.set(Calendar.MINUTE, picker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        owner.message.setExpireTime(calendar.getTimeInMillis());
        owner.dateView.setText(DateTimeFormatter.formatDateTime(owner.getActivity(),
                owner.message.getExpireTime(), BaseActivity.locale));
    }
}
