/*
 * Positive-button handler for ScheduleFragment's delete-all dialog. It walks the fragment's
 * current items, treating repeat count 0 as a call and 1 as a message, and deletes each one by the
 * id kept in startTime. It then calls loadItems to rebuild the list from the database.
 */
package com.mellelia.ahlandcall.fragment;

import android.content.DialogInterface;

import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.Schedule;
import com.mellelia.ahlandcall.util.AlarmScheduler;

class DeleteAllListener implements DialogInterface.OnClickListener {

    DeleteAllListener(ScheduleFragment fm){
        this.fragment = fm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteDialogShown = false;
        int l = fragment.items.size();
        for (int i = 0; i < l; i++) {
            Schedule s = fragment.items.get(i);
            switch (s.getRepeatCount()) {
                case 0:// Call alarm
                    // A call also has its scheduled alarm cancelled, keyed by endTime, before its
                    // row is removed; messages have no alarm to cancel.
                    AlarmScheduler.cancelCall(fragment.getActivity(),s.getEndTime());
                    CallDao.getInstance().deleteCallById(fragment.getActivity(), s.getStartTime());
                    break;
                case 1:// Message
                    CallDao.getInstance().deleteMessageById(fragment.getActivity(), s.getStartTime());
                    break;
                default:
                    break;
            }
        }
        fragment.loadItems();
    }

    final ScheduleFragment fragment;
}
