/*
 * Handles cancel on the feedback form opened by NewRateManager.showFeedbackDialog. It dismisses
 * the form, notifies the optional callback through onClick, and then logs a DoNotLike event
 * labelled NoFeedback. Unlike the star dialog's close handler, it logs the event after the
 * callback returns.
 */
package com.dalrarix.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalrarix.lib.analytics.AnalyticsManager;
import com.dalrarix.lib.callback.Callback;

class NoFeedbackClickListener implements View.OnClickListener {
    final NewRateManager manager;
    final Dialog dialog;
    final Callback callback;
    final Context context;

    NoFeedbackClickListener(NewRateManager manager, Dialog dialog, Callback callback, Context context) {
        this.manager = manager;
        this.dialog = dialog;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onClick();
        }
        AnalyticsManager.getInstance().trackEvent(context, "AppRate_new", "DoNotLike", "NoFeedback", null);
    }
}
