/*
 * Returns the tapped call option to the caller of SelectCallActivity. The option's value goes in
 * the "id" extra and its label in "name", with result code -1 (Activity.RESULT_OK), and then the
 * activity finishes.
 */
package com.mellelia.ahlandcall.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellelia.ahlandcall.obj.Option;

class SelectCallItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCallActivity activity;

    SelectCallItemClickListener(SelectCallActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes callItems directly, so the adapter must show that list in the same
        // order.
        Option option = this.activity.callItems.get(position);
        Intent intent = new Intent();
        intent.putExtra("id", option.getValue());
        intent.putExtra("name", option.getLabel());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
