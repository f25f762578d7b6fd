package com.mellelia.ahlandcall.menu;

/**
 * Closes the search suggestions. nameInput must already be set, because it is not checked for
 * null.
 */
class DismissDropDownRunnable implements Runnable{
    final CreateCallFragment owner;

    DismissDropDownRunnable(CreateCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.nameInput.dismissDropDown();
    }
}
