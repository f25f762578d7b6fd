/*
 * Lists Option entries as rows with a label and an icon, for use in a dialog. A value of -1 shows
 * the bundled default avatar. Any other value goes to Glide as the load model and is drawn
 * circular by BitmapTarget, with that avatar as placeholder and error image. Rows reuse their
 * views through an IconViewHolder kept in the tag; getItem returns null and every id is 0.
 */
package com.mellelia.ahlandcall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellelia.ahlandcall.R;
import com.mellelia.ahlandcall.obj.Option;
import com.mellelia.ahlandcall.view.MyImageView;

import java.util.ArrayList;

public class IconListAdapter extends BaseAdapter {

    private ArrayList<Option> items;
    /**
     * Package-visible so BitmapTarget can read resources from it.
     */
    Context context;

    public IconListAdapter(Context context, ArrayList<Option> items) {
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_item, null);
            holder = new IconViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.dialog_item_text);
            holder.customIconView = (MyImageView) convertView.findViewById(R.id.dialog_item_custom_icon);
            holder.customIconView.setPosition("select default custom icon");
            holder.defaultIconView = (MyImageView) convertView.findViewById(R.id.dialog_item_default_icon);
            holder.defaultIconView.setPosition("select default icon");
            convertView.setTag(holder);
        } else {
            holder = (IconViewHolder) convertView.getTag();
        }
        Option item = items.get(position);

        // Concatenating with an empty string turns a null label into the text "null".
        holder.nameView.setText(""+item.getLabel());
        // Both icons are hidden first because rows are recycled. Exactly one is then shown, so a
        // reused row never shows both.
        holder.customIconView.setVisibility(View.GONE);
        holder.defaultIconView.setVisibility(View.GONE);
        if (item.getValue() == -1) {
            holder.defaultIconView.setVisibility(View.VISIBLE);
            holder.defaultIconView.setImageResource(R.drawable.temp_avatar);
        } else {
            holder.customIconView.setVisibility(View.VISIBLE);
            // The target wraps customIconView, so Glide clears any earlier request on that view.
            // This keeps a recycled row from receiving the previous item's bitmap.
            Glide.with(context).load(item.getValue()).asBitmap().placeholder(R.drawable.temp_avatar)
                    .error(R.drawable.temp_avatar).centerCrop().into(new BitmapTarget(this, holder.customIconView, holder));
        }

        return convertView;
    }

}
