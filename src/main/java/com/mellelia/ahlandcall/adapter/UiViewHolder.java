/*
 * Caches the title and MyImageView of one item_ui row for UiListAdapter, together with the adapter
 * that built it.
 */
package com.mellelia.ahlandcall.adapter;

import android.widget.TextView;

import com.mellelia.ahlandcall.view.MyImageView;

class UiViewHolder {

    UiViewHolder(UiListAdapter adapter) {
        this.adapter = adapter;
    }

    final UiListAdapter adapter;
    TextView title;
    MyImageView image;
}
