/*
 * Shows Session items as item_album rows with a title, a duration-and-size line and a radio
 * button, reusing rows through RadioViewHolder tags. Each row is checked by comparing the item's
 * getBody() with selectedKey, so this one key decides which row appears selected.
 */
package com.mellelia.ahlandcall.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Session;
import com.mellelia.ahlandcall.util.DateTimeFormatter;

import java.util.ArrayList;

public class RadioListAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<Session> items;
    /**
     * Matched against Session.getBody() in getView. setSelectedKey does not refresh the list, so
     * callers must notify the adapter afterwards for the check mark to move.
     */
    private String selectedKey = "";

    public RadioListAdapter(Context context, ArrayList<Session> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedKey(String key) {
        this.selectedKey = key;
    }

    @Override
    public int getCount() {
        return this.items.size();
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

        RadioViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album, null);
            viewHolder = new RadioViewHolder(this);
            viewHolder.name = (TextView) convertView.findViewById(R.id.title);
            viewHolder.size = (TextView) convertView.findViewById(R.id.size);
            viewHolder.radio = (RadioButton) convertView.findViewById(R.id.radio);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RadioViewHolder) convertView.getTag();
        }

        Session item = items.get(position);

        viewHolder.name.setText(item.getTitle());
        // getEndTime() is divided by 1000 and 0.5 is added before truncation, which rounds
        // milliseconds to the nearest second: 61500 gives 62 and 61499 gives 61. getStartTime() is
        // printed as a byte count by Formatter.formatFileSize.
        viewHolder.size.setText(DateTimeFormatter.formatDuration((int)(item.getEndTime() / 1000.0f+0.5f))+
                "   "+ Formatter.formatFileSize(context, item.getStartTime()));
        // setChecked runs for every bound row, not only for the match, so a recycled row never
        // keeps the check of its previous item.
        viewHolder.radio.setChecked(item.getBody().equals(selectedKey));

        return convertView;

    }

}
