/*
 * Holds the title, size text and radio button of one RadioListAdapter row, so rebinding a recycled
 * row skips findViewById.
 */
package com.mellelia.ahlandcall.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class RadioViewHolder {

    RadioViewHolder(RadioListAdapter adapter) {
        this.adapter = adapter;
    }


    final RadioListAdapter adapter;
    TextView name;
    TextView size;
    RadioButton radio;
}
