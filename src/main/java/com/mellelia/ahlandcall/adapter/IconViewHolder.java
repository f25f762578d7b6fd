/*
 * Caches a row's label and its two icon views for IconListAdapter. customIconView is also the view
 * BitmapTarget draws into.
 */
package com.mellelia.ahlandcall.adapter;

import android.widget.TextView;

import com.mellelia.ahlandcall.view.MyImageView;

class IconViewHolder {
    final IconListAdapter adapter;
    MyImageView defaultIconView;
    TextView nameView;
    MyImageView customIconView;

    IconViewHolder(IconListAdapter adapter) {
        this.adapter = adapter;
    }
}
