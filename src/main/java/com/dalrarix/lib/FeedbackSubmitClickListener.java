/*
 * Handles the submit tap on the dislike feedback dialog. It turns the five options into an event
 * label, closes the dialog, runs the optional callback, and reports the label under category
 * "AppRate_new", action "DoNotLike". The five CheckBoxes are packed into one array at
 * construction, so option numbers follow the order of the constructor arguments.
 */
package com.dalrarix.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.dalrarix.lib.analytics.AnalyticsManager;
import com.dalrarix.lib.callback.Callback;

/**
 * Submit on the feedback dialog. Like the decline paths it dismisses, fires Callback.onClick
 * (a null callback is allowed) and then logs the event; the label lists the ticked options by
 * number, e.g. "Feedback:1,4", or "Feedback:" when none is ticked.
 */
class FeedbackSubmitClickListener implements View.OnClickListener {
    final NewRateManager manager;
    final Dialog dialog;
    final Context context;
    final CheckBox[] options;
    final Callback callback;

    FeedbackSubmitClickListener(NewRateManager manager, Dialog dialog, Context context, CheckBox option1,
                                CheckBox option2, CheckBox option3, CheckBox option4, CheckBox option5,
                                Callback callback) {
        this.manager = manager;
        this.dialog = dialog;
        this.context = context;
        // Every option must be non-null, because onClick calls isChecked on each one without a
        // check.
        this.options = new CheckBox[]{option1, option2, option3, option4, option5};
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        StringBuilder label = new StringBuilder("Feedback:");
        for (int i = 0; i < options.length; i++) {
            if (options[i].isChecked()) {
                // A trailing ':' means no number has been appended yet, so the first number gets
                // no comma. With options 1 and 4 ticked the label goes "Feedback:1", then
                // "Feedback:1,4".
                if (label.charAt(label.length() - 1) != ':') {
                    label.append(',');
                }
                // Numbers are 1-based, taken from the array index.
                label.append(i + 1);
            }
        }
        dialog.dismiss();
        if (callback != null) {
            callback.onClick();
        }
        AnalyticsManager.getInstance().trackEvent(context, "AppRate_new", "DoNotLike", label.toString(), null);
    }
}
