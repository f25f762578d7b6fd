/*
 * Handles the rate button of the star dialog: it closes that dialog and opens the next step,
 * chosen from the manager's current rating.
 */
package com.dalrarix.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalrarix.lib.callback.Callback;

class RateClickListener implements View.OnClickListener {
    final NewRateManager manager;
    final Dialog dialog;
    final Context context;
    final Callback callback;

    RateClickListener(NewRateManager manager, Dialog dialog, Context context, Callback callback) {
        this.manager = manager;
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Only a rating of 5 passes this test, so 1 to 4 lead to the feedback form; for example, 4
        // stars opens feedback, not the review dialog.
        if (manager.rating > 4) {
            manager.showReviewDialog(context, callback);
        } else {
            manager.showFeedbackDialog(context, callback);
        }
    }
}
