/*
 * Handles the close button of the star dialog built by NewRateManager.showRate. It logs a Show
 * event with its own label, dismisses that dialog, and then notifies the caller's callback through
 * onClick.
 */
package com.dalrarix.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalrarix.lib.analytics.AnalyticsManager;
import com.dalrarix.lib.callback.Callback;

class CancelClickListener implements View.OnClickListener {
    final NewRateManager manager;
    final Context context;
    final Dialog dialog;
    final Callback callback;

    CancelClickListener(NewRateManager manager, Context context, Dialog dialog, Callback callback) {
        this.manager = manager;
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        AnalyticsManager.getInstance().trackEvent(context, "AppRate_new", "Show", "cancle", null);
        dialog.dismiss();
        // The callback is optional, and a null one is simply skipped.
        if (callback != null) {
            callback.onClick();
        }
    }
}
