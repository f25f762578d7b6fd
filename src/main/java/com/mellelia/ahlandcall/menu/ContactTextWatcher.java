package com.mellelia.ahlandcall.menu;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the fast-call caller's name and number in step with the two fields as they are typed, so
 * a photo source that stores currentCall before leaving the screen keeps what was typed.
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
        fragment.currentCall.setName(fragment.nameInput.getText().toString().trim());
        fragment.currentCall.setNumber(fragment.phoneInput.getText().toString().trim());
    }
}
