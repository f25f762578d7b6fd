/*
 * Handles cancel on the review dialog opened by NewRateManager.showReviewDialog after a five-star
 * rating. It dismisses the dialog, notifies the optional callback through onClick, and then logs a
 * Like event labelled NoReview.
 */
package com.dalrarix.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalrarix.lib.analytics.AnalyticsManager;
import com.dalrarix.lib.callback.Callback;

class NoReviewClickListener implements View.OnClickListener {
    final NewRateManager manager;
    final Dialog dialog;
    final Callback callback;
    final Context context;

    NoReviewClickListener(NewRateManager manager, Dialog dialog, Callback callback, Context context) {
        this.manager = manager;
        this.dialog = dialog;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A null callback is skipped, and the event is still logged.
        if (callback != null) {
            callback.onClick();
        }
        AnalyticsManager.getInstance().trackEvent(context, "AppRate_new", "Like", "NoReview", null);
    }
}
