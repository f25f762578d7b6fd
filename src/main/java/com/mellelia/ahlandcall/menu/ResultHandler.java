/*
 * Handler bound to a ResultActivity. It overrides nothing, so messages get Handler's default
 * handling.
 */
package com.mellelia.ahlandcall.menu;

import android.os.Handler;

class ResultHandler extends Handler {
    final ResultActivity activity;

    ResultHandler(ResultActivity activity) {
        this.activity = activity;
    }

}
