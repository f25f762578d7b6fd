/*
 * When a name suggestion is tapped, looks up the contact whose display name equals the trimmed
 * input, then detaches the suggestion adapter so the dropdown closes.
 */
package com.mellelia.ahlandcall.menu;

import android.view.View;
import android.widget.AdapterView;

class ContactSuggestionClickListener implements AdapterView.OnItemClickListener {
    private final NewCallFragment fragment;

    ContactSuggestionClickListener(NewCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.loadContactByName(fragment.nameInput.getText().toString().trim());
        fragment.nameInput.setAdapter(null);
    }
}
