package com.mellelia.ahlandcall.menu;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the name and number fields of NewCallFragment. It changes nothing while typing: the
 * fragment reads both fields into its call on pause and on save, and sets them from the stored
 * call on resume.
 */
class ContactTextWatcher implements TextWatcher {
    final NewCallFragment fragment;

    ContactTextWatcher(NewCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
