/*
 * Binds a list of Banner items to item_info rows, reusing each inflated row through an
 * InfoViewHolder kept in the row's tag. getView inflates the row and looks up its widgets only
 * when no recycled view is passed in, then fills icon, name and detail from the item at that
 * position. The list is held by reference, so edits to it appear only after the adapter is
 * notified or the list redraws.
 */
package com.mellelia.ahlandcall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Banner;

import java.util.ArrayList;

public class InfoAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Banner> items;

    public InfoAdapter(Context context, ArrayList<Banner> items) {
        this.context = context;
        this.items = items;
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
        // The row id is the item's getType() value, not its position, so two items with equal
        // values share an id.
        return items.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        InfoViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, so the findViewById lookups run
        // only for freshly inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_info, null);
            viewHolder = new InfoViewHolder(this);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.detail = (TextView) convertView.findViewById(R.id.detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (InfoViewHolder) convertView.getTag();
        }
        Banner item = items.get(position);

        viewHolder.icon.setImageResource(item.getDelay());
        viewHolder.name.setText(item.getType());
        // Visibility is set on both branches because a recycled row may still be hidden from an
        // earlier item whose text was empty.
        if(item.getText().equals(""))
            viewHolder.detail.setVisibility(View.GONE);
        else
            viewHolder.detail.setVisibility(View.VISIBLE);
        viewHolder.detail.setText(item.getText());
        return convertView;

    }

}
