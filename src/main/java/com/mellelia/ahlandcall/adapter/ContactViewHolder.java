/*
 * Caches the four views of one schedule row so ContactListAdapter can skip findViewById on reused
 * rows. The adapter fills these fields after construction.
 */
package com.mellelia.ahlandcall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    final ContactListAdapter adapter;
    ImageView iconView;
    TextView nameView;
    TextView timeView;
    TextView dateView;

    ContactViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
