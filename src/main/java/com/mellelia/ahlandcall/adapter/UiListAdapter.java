/*
 * Renders each Ui item either as a plain item_bottom spacer row or as an item_ui row with a
 * Glide-loaded image and a title from AppUtils.getPhoneModelName. Rows of the second kind are
 * recycled through a UiViewHolder stored in the view tag. Spacer rows carry no tag, and that is
 * how getView tells the two kinds apart when a view comes back for reuse.
 */
package com.mellelia.ahlandcall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.util.AppUtils;
import com.mellelia.ahlandcall.obj.Ui;
import com.mellelia.ahlandcall.view.MyImageView;

import java.util.ArrayList;

public class UiListAdapter extends BaseAdapter {

    private Activity activity;
    private Context context;
    private ArrayList<Ui> items;

    public UiListAdapter(Activity activity, Context context, ArrayList<Ui> items) {
        this.activity = activity;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // dummy space
        Ui item = items.get(position);
        // A height of exactly -1000 marks the spacer. It is inflated anew on each call, and any
        // recycled view passed in is discarded.
        if(item.getHeight() == -1000) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bottom, null);
        } else {
            UiViewHolder viewHolder;
            // Checking the tag as well as null keeps a recycled spacer row, which has no holder,
            // from being cast and reused as a ui row.
            if (convertView == null || convertView.getTag() == null) {
                viewHolder = new UiViewHolder(this);
                convertView = LayoutInflater.from(context).inflate(R.layout.item_ui, null);
                viewHolder.image = (MyImageView) convertView.findViewById(R.id.image);
                viewHolder.image.setPosition("select ui");
                viewHolder.title = (TextView) convertView.findViewById(R.id.title);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (UiViewHolder) convertView.getTag();
            }
            viewHolder.title.setText(AppUtils.getPhoneModelName(context,
                    item.getHeight()));

            // getWidth() is the value handed to Glide, and R.drawable.icon is shown if loading
            // fails. Loading into the holder's image also replaces any request still pending on a
            // recycled row.
            Glide.with(context)
                    .load(item.getWidth())
                    .crossFade()
                    .error(R.drawable.icon)
                    .into(viewHolder.image);

        }

        return convertView;


    }

}
