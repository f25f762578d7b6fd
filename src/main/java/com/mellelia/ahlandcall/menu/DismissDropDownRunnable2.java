/*
 * Closes the name field's suggestion dropdown; onResume posts it so that it runs after the fields
 * have been refilled.
 */
package com.mellelia.ahlandcall.menu;

class DismissDropDownRunnable2 implements Runnable {
    private final NewCallFragment fragment;

    DismissDropDownRunnable2(NewCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.nameInput.dismissDropDown();
    }
}
