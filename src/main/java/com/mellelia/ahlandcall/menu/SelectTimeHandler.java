/*
 * Handler bound to a SelectTimeActivity. It overrides nothing, so its messages get Handler's
 * default handling.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Handler;

class SelectTimeHandler extends Handler {
    final SelectTimeActivity activity;

    SelectTimeHandler(SelectTimeActivity activity) {
        this.activity = activity;
    }

}
