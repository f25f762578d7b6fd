/*
 * A TextWatcher whose three callbacks are all empty, so no edit triggers anything.
 */
package com.mellelia.ahlandcall.menu;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the name and number fields of CreateCallFragment and NewCallFragment. It changes nothing
 * while typing: each fragment reads both fields into its call on pause and on save.
 */
class TextChangeListener implements TextWatcher {

    /**
     * The owner fragment is accepted but neither stored nor used.
     */
    TextChangeListener(Fragment owner) {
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
