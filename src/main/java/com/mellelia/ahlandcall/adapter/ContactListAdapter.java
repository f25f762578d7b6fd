/*
 * Backs a list of Schedule entries with one row per schedule. Each row shows an icon chosen by
 * repeat count, a title, and the date and time formatted from getInterval in BaseActivity.locale.
 * Rows reuse their views through a ContactViewHolder kept in the row's tag. getItem returns null,
 * so callers read schedules from the list they passed in; each row's id is its position.
 */
package com.mellelia.ahlandcall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellelia.ahlandcall.BaseActivity;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Schedule;
import com.mellelia.ahlandcall.util.DateTimeFormatter;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference. Changing it later needs a notifyDataSetChanged call
     * to show.
     */
    private ArrayList<Schedule> items;
    private Context context;

    public ContactListAdapter(Context context, ArrayList<Schedule> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            // The row is inflated with a null parent, so layout params from the layout's root
            // element are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_call_item, null);
            holder = new ContactViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.call_item_contact_view);
            holder.iconView = (ImageView) convertView.findViewById(R.id.call_item_icon_view);
            holder.timeView = (TextView) convertView.findViewById(R.id.call_item_time_view);
            holder.dateView = (TextView) convertView.findViewById(R.id.call_item_date_view);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        Schedule item = items.get(position);
        // Only counts 0 and 1 set an icon. Any other count leaves whatever icon the recycled row
        // last showed.
        switch (item.getRepeatCount()) {
            case 0: {
                holder.iconView.setImageResource(R.drawable.cal_icon_calendar);
                break;
            }
            case 1: {
                holder.iconView.setImageResource(R.drawable.cal_icon_recurring);
                break;
            }
        }
        // A blank title is replaced on the Schedule itself: with phone "5551234" it becomes
        // "5551234", and with no phone it becomes the no-phone string. Because the model changes,
        // later binds skip this step.
        if (item.getTitle().equals("")) {
            if (item.getPhone().equals("")) {
                item.setTitle(context.getString(R.string.title_no_phone));
            } else {
                item.setTitle(item.getPhone());
            }
        }
        holder.nameView.setText(item.getTitle());
        // The date and time both come from getInterval, passed the same way DateSelectListener
        // passes System.currentTimeMillis.
        holder.dateView.setText(DateTimeFormatter.formatDate(context, item.getInterval(), BaseActivity.locale));
        holder.timeView.setText(DateTimeFormatter.formatTime(context, item.getInterval(), BaseActivity.locale));

        return convertView;
    }

}
