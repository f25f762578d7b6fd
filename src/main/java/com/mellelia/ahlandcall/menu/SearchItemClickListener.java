/*
 * When a search suggestion is tapped, it looks up the contact named by the trimmed text now in the
 * owner's name field, not by the clicked position. It then detaches the field's suggestion
 * adapter.
 */
package com.mellelia.ahlandcall.menu;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener{
    final MessageFragment owner;

    SearchItemClickListener(MessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        owner.findContactByName(owner.nameInput.getText().toString().trim());
        owner.nameInput.setAdapter(null);
    }
}
