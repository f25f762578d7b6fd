/*
 * Caches the three row widgets that InfoAdapter.getView looks up once per inflated row, along with
 * the adapter that created it.
 */
package com.mellelia.ahlandcall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class InfoViewHolder {

    InfoViewHolder(InfoAdapter adapter) {
        this.adapter = adapter;
    }

    final InfoAdapter adapter;
    ImageView icon;
    TextView name;
    TextView detail;
}
