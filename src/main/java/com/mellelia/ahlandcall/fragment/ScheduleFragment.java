/*
 * Shows saved messages and scheduled calls in one list, newest first, and lets the user edit one,
 * delete one or delete all. loadItems merges both database tables into Schedule objects, using the
 * repeat count as the type tag (1 message, 0 call) and startTime as the record id. The package's
 * listener classes read and change items, adapter and deleteDialogShown directly. The list is
 * rebuilt on every onResume and after delete-all, which needs onCreateView to have set listView
 * first.
 */
package com.mellelia.ahlandcall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.adapter.ContactListAdapter;
import com.mellelia.ahlandcall.database.CallDao;
import com.mellelia.ahlandcall.obj.Call;
import com.mellelia.ahlandcall.obj.Msg;
import com.mellelia.ahlandcall.obj.Schedule;
import com.mellelia.ahlandcall.util.Analytics;

import java.util.ArrayList;
import java.util.Collections;

public class ScheduleFragment extends Fragment {
    /**
     * Set while the delete-all dialog is open, so a second tap cannot stack another dialog; the
     * cancel, dismiss and delete-all listeners clear it.
     */
    boolean deleteDialogShown = false;
    ArrayList<Schedule> items;
    ContactListAdapter adapter;
    private final int mode = 1;
    private ListView listView;
    public static ScheduleFragment newInstance(int index) {
        ScheduleFragment f = new ScheduleFragment();

        Bundle args = new Bundle();
        args.putInt("index", index);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_schedule, null);
        listView = (ListView)v.findViewById(R.id.listview_scheduled);
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));

        return v;
    }

    @Override
    public void onResume(){
        super.onResume();
        loadItems();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Replaces items with a fresh list and a new adapter on each call. The interval field holds
     * the sort key: a message's expire time or a call's create time. A call also keeps its end
     * time, which is used to cancel its alarm.
     */
    final void loadItems(){
        items = new ArrayList<Schedule>();
        items.clear();
        ArrayList<Msg> msgs = CallDao.getInstance().getAllMsg(getActivity());
        for(int i=0;i<msgs.size();i++){
            Msg curMsg = msgs.get(i);
            Schedule curSchedule = new Schedule();
            curSchedule.setRepeatCount(1);
            curSchedule.setStartTime(curMsg.getSendTime());
            curSchedule.setTitle(curMsg.getName());
            curSchedule.setPhone(curMsg.getNumber());
            curSchedule.setInterval(curMsg.getExpireTime());
            items.add(curSchedule);
        }
        ArrayList<Call> alarms = CallDao.getInstance().getAllCalls(getActivity());
        for(int i=0;i<alarms.size();i++){
            Call alarm = alarms.get(i);
            Schedule curSchedule = new Schedule();
            curSchedule.setRepeatCount(0);
            curSchedule.setStartTime(alarm.getStartTime());
            curSchedule.setTitle(alarm.getName());
            curSchedule.setPhone(alarm.getNumber());
            curSchedule.setInterval(alarm.getCreateTime());
            curSchedule.setEndTime(alarm.getEndTime());
            items.add(curSchedule);

        }
        // TimeComparator orders by interval, descending, so an entry with key 200 sorts ahead of
        // one with key 100.
        Collections.sort(items,new TimeComparator(this));

        adapter = new ContactListAdapter(getActivity(), items);
        listView.setAdapter(adapter);
    }


    /**
     * Does nothing when there are no items to delete or the dialog is already showing.
     */
    private void confirmDeleteAll() {
        if (items == null || items.size() == 0) {
            return;
        }
        if (deleteDialogShown) {
            return;
        }
        deleteDialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.del_all_msg));
        builder.setPositiveButton(getString(R.string.delete), new DeleteAllListener(this));

        builder.setNegativeButton(getString(R.string.concel), new CancelDeleteListener(this));
        builder.setOnCancelListener(new DismissListener(this));
        builder.show();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            // Item id 1 is the one matched in onOptionsItemSelected; 2 is
            // MenuItem.SHOW_AS_ACTION_ALWAYS.
            MenuItem mi = menu.add(0, 1, 0, getString(R.string.del_all_msg));
            mi.setIcon(R.drawable.ic_delete);
            MenuItemCompat.setShowAsAction(mi, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so all menu selections count as handled here.
        int id = item.getItemId();

        switch (id) {
            case 1:
                Analytics.sendEvent(getActivity(), "Schedule\u9875", "删除所有信息", "点击删除按钮", null);
                confirmDeleteAll();
                break;

            default:
                break;
        }
        return true;
    }
}
