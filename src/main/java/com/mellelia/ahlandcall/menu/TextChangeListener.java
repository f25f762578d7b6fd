package com.mellelia.ahlandcall.menu;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the name and number fields of CreateCallFragment. It changes nothing while typing: the
 * fragment reads both fields into its call on pause and on Next.
 */
class TextChangeListener implements TextWatcher {
    final CreateCallFragment owner;

    TextChangeListener(CreateCallFragment owner) {
        this.owner = owner;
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
