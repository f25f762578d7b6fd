/*
 * Positive-button handler for the single-item delete dialog opened by ItemLongClickListener. It
 * keeps the position and Schedule captured at long-click time and deletes that call or message
 * from the database. It then removes the entry from the fragment's list and refreshes the adapter
 * in place instead of reloading.
 */
package com.mellelia.ahlandcall.fragment;

import android.content.DialogInterface;

import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.Schedule;
import com.mellelia.ahlandcall.util.AlarmScheduler;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    DeleteConfirmListener(ItemLongClickListener owner,int position,Schedule item){
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This checks only that the captured position still indexes the current list: the database
        // delete uses the captured item, while the list removal uses the position. Types other
        // than 0 and 1 are left untouched, and the dialog is dismissed in every case.
        if (position < owner.fragment.items.size()) {
            switch (item.getRepeatCount()) {
                case 0:
                    // Delete call
                    AlarmScheduler.cancelCall(owner.fragment.getActivity(),item.getEndTime());
                    CallDao.getInstance().deleteCallById(owner.fragment.getActivity(),item.getStartTime());
                    owner.fragment.items.remove(position);
                    owner.fragment.adapter.notifyDataSetChanged();
                    break;
                case 1:
                    // Delete message
                    CallDao.getInstance().deleteMessageById(owner.fragment.getActivity(), item.getStartTime());
                    owner.fragment.items.remove(position);
                    owner.fragment.adapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }
        dialog.dismiss();
    }

    final ItemLongClickListener owner;
    final int position;
    final Schedule item;
}
