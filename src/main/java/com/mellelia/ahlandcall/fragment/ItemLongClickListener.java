/*
 * Long-press handler for ScheduleFragment's list that asks for confirmation before deleting one
 * call or message. DeleteConfirmListener carries out the deletion and gets this listener as its
 * owner, so it can reach the fragment.
 */
package com.mellelia.ahlandcall.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Schedule;
import com.mellelia.ahlandcall.util.Analytics;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ScheduleFragment fragment;

    ItemLongClickListener(ScheduleFragment fmo){
        this.fragment = fmo;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < fragment.items.size()) {
            final Schedule item = fragment.items.get(position);
            int repeat = item.getRepeatCount();

            // Entries with repeat count 2 get no dialog, but the press is still consumed.
            if(repeat == 2)
                return true;
            Analytics.sendEvent(fragment.getActivity(), "Schedule\u9875", "删除信息", "长按列表", null);
            AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
            dialog.setMessage(fragment.getString(R.string.confirm_dialog_msg));
            dialog.setPositiveButton(fragment.getString(R.string.delete), new DeleteConfirmListener(this,position,item));
            dialog.setNegativeButton(fragment.getString(R.string.concel), null);
            dialog.show();
        }
        // Returning true in every case marks the long click as consumed.
        return true;
    }
}
