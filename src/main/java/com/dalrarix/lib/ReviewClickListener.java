/*
 * Handles the store button of the review dialog. It closes the dialog, logs a Like event labelled
 * Review, opens the store through StoreLauncher, and then reports onShow to the optional callback.
 */
package com.dalrarix.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalrarix.lib.analytics.AnalyticsManager;
import com.dalrarix.lib.analytics.StoreLauncher;
import com.dalrarix.lib.callback.Callback;

class ReviewClickListener implements View.OnClickListener {
    final NewRateManager manager;
    final Dialog dialog;
    final Context context;
    final Callback callback;

    ReviewClickListener(NewRateManager manager, Dialog dialog, Context context, Callback callback) {
        this.manager = manager;
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AnalyticsManager.getInstance().trackEvent(context, "AppRate_new", "Like", "Review", null);
        StoreLauncher.openStore(context);
        if (callback != null) {
            // Here the callback receives onShow, whereas the cancel handlers call onClick.
            callback.onShow();
        }
    }
}
