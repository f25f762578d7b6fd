/*
 * Opens EditActivity for the tapped row of ScheduleFragment's list. It passes model, taken from
 * the repeat count (1 for a message, 0 for a call), and _id, the record id stored in startTime.
 */
package com.mellelia.ahlandcall.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellelia.ahlandcall.menu.EditActivity;
import com.mellelia.ahlandcall.obj.Schedule;
import com.mellelia.ahlandcall.util.Analytics;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ScheduleFragment fragment;

    ItemClickListener(ScheduleFragment fmo){
        this.fragment = fmo;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < fragment.items.size()) {
            // The analytics event is sent for any in-range row before the switch runs, so it is
            // recorded even for types that open nothing.
            Analytics.sendEvent(fragment.getActivity(), "Schedule\u9875", "编辑信息","轻点列表", null);
            Schedule s = fragment.items.get(position);
            // Repeat counts other than 0 and 1 fall to default, so no editor opens for them.
            switch (s.getRepeatCount()) {
                case 1:
                    Intent messageIntent = new Intent(fragment.getActivity(), EditActivity.class);
                    messageIntent.putExtra("model", 1);
                    messageIntent.putExtra("_id", s.getStartTime());
                    fragment.startActivity(messageIntent);
                    break;
                case 0:
                    Intent callIntent = new Intent(fragment.getActivity(), EditActivity.class);
                    callIntent.putExtra("model", 0);
                    callIntent.putExtra("_id", s.getStartTime());
                    fragment.startActivity(callIntent);
                    break;
                default:
                    break;
            }
        }
    }
}
