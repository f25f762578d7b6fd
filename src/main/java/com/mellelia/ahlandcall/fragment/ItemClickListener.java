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
        // Ignores positions beyond the loaded items.
        if (position < fragment.items.size()) {
            Analytics.sendEvent(fragment.getActivity(), "Schedule\u9875", "编辑信息","轻点列表", null);
            Schedule s = fragment.items.get(position);
            // The "model" extra tells EditActivity to open a message (1) or a call (0). "_id"
            // carries the start time, used as the record id. Other repeat counts open nothing.
            switch (s.getRepeatCount()) {
                case 1:
                    Intent i2 = new Intent(fragment.getActivity(), EditActivity.class);
                    i2.putExtra("model", 1);
                    i2.putExtra("_id", s.getStartTime());
                    fragment.startActivity(i2);
                    break;
                case 0:
                    Intent i = new Intent(fragment.getActivity(), EditActivity.class);
                    i.putExtra("model", 0);
                    i.putExtra("_id", s.getStartTime());
                    fragment.startActivity(i);
                    break;
                default:
                    break;
            }
        }
    }
}
