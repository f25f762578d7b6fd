/*
 * Handler bound to a SelectCallPageActivity. It overrides nothing, so messages get Handler's
 * default handling.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Handler;

class SelectCallPageHandler extends Handler {
    final SelectCallPageActivity activity;

    SelectCallPageHandler(SelectCallPageActivity activity) {
        this.activity = activity;
    }

}
