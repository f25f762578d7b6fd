/*
 * Runs a two-step in-app rating flow. showRate inflates a five-star dialog, stores its stars, tip
 * views and rate button in package fields, and wires them to listener classes. StarClickListener
 * then writes rating and calls updateRatingView, which sets the verdict text and enables the rate
 * button. RateClickListener later reads rating and opens either showReviewDialog for five stars or
 * showFeedbackDialog for one to four. All of these listeners reach the views through this one
 * instance, so showRate must run before any of them touches the fields.
 */
package com.dalrarix.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrarix.lib.analytics.AnalyticsManager;
import com.dalrarix.lib.callback.Callback;
import com.dalrarix.lib.dialog.ThemedAlertDialog;

import java.util.Locale;

public class NewRateManager {
    /**
     * Assigned in showRate; StarClickListener swaps their images to show how many stars are lit.
     */
    ImageButton star1, star2, star3, star4, star5;
    /**
     * rateTip is the prompt shown while no star is chosen; rateResultTip replaces it with the
     * verdict text once rating is nonzero.
     */
    TextView rateTip, rateResultTip;
    /**
     * Current star count, from 0 for none up to 5; it is written only by StarClickListener and
     * read by updateRatingView and RateClickListener.
     */
    int rating = 0;
    /**
     * Kept disabled while rating is 0, and enabled by updateRatingView or ResultAnimationListener
     * once a star is chosen.
     */
    Button rateButton;

    private NewRateManager() {
    }

    /**
     * Hands the tracking id to the AnalyticsManager instance before this manager logs any event.
     */
    public NewRateManager(String trackId) {
        AnalyticsManager.getInstance().setTrackingId(trackId);
    }

    /**
     * Returns true when either the default locale or the resource configuration's locale is
     * Indonesian. The default locale is checked first, the configuration only if that check fails,
     * and a null configuration gives false.
     */
    public static boolean isIndonesian(Context context) {
        if (isIndonesian(Locale.getDefault())) {
            return true;
        }
        Configuration config = context.getResources().getConfiguration();
        return config != null && isIndonesian(config.locale);
    }

    /**
     * Matches when the country is ID in any letter case, or the language code starts with in, the
     * code Java uses for Indonesian. A null locale or any exception gives false. Example:
     * Locale("in","ID") passes both tests, and Locale("en","ID") passes on the country alone.
     */
    private static boolean isIndonesian(Locale locale) {
        try {
            if (locale != null) {
                String country = locale.getCountry();
                String language = locale.getLanguage();
                if (!TextUtils.isEmpty(country) && country.equalsIgnoreCase("ID")
                        || !TextUtils.isEmpty(language) && language.toLowerCase().startsWith("in")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Show rate dialog.
     *
     * @param context  Context of a calling activity
     * @param callback The Callback object, giving callbacks of the rating process to the calling activity
     */
    public void showRate(final Context context, final Callback callback) {
        try {

            // For Indonesian users nothing is shown or logged, and the callback is never invoked.
            if (!isIndonesian(context)) {
                //记录出现评论框事件
                AnalyticsManager.getInstance().trackEvent(context, "AppRate_new", "Show", "", null);
                final ThemedAlertDialog builder = new ThemedAlertDialog(context);
                View contentView = LayoutInflater.from(context).inflate(R.layout.lib_dialog_rate, null);
                builder.setView(contentView);
                final Dialog dialog = builder.create();

                rateTip = (TextView) contentView.findViewById(R.id.rate_tip);
                rateResultTip = (TextView) contentView.findViewById(R.id.rate_result_tip);

                Button button = (Button) contentView.findViewById(R.id.btn_cancel);
                button.setText(context.getString(R.string.lib_new_five_stars_close).toUpperCase());
                button.setOnClickListener(new CancelClickListener(this, context, dialog, callback));

                rateButton = (Button) contentView.findViewById(R.id.btn_rate);
                // The rate button starts disabled, with the same text color updateRatingView sets
                // for rating 0, so it cannot be pressed until a star is chosen.
                rateButton.setEnabled(false);
                rateButton.setTextColor(0xFFBDBDBD);
                rateButton.setText(context.getString(R.string.lib_rate).toUpperCase());
                // RateClickListener reads rating only when it is clicked, so it sees whatever the
                // stars have set by then.
                rateButton.setOnClickListener(new RateClickListener(this, dialog, context, callback));

                star1 = (ImageButton) contentView.findViewById(R.id.rate_star_1);
                star2 = (ImageButton) contentView.findViewById(R.id.rate_star_2);
                star3 = (ImageButton) contentView.findViewById(R.id.rate_star_3);
                star4 = (ImageButton) contentView.findViewById(R.id.rate_star_4);
                star5 = (ImageButton) contentView.findViewById(R.id.rate_star_5);

                // One listener instance serves all five stars and tells them apart by view id.
                StarClickListener starClickListener = new StarClickListener(this);
                star1.setOnClickListener(starClickListener);
                star2.setOnClickListener(starClickListener);
                star3.setOnClickListener(starClickListener);
                star4.setOnClickListener(starClickListener);
                star5.setOnClickListener(starClickListener);

                dialog.show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is reported as a non-fatal
            // exception and swallowed, so the caller goes on with no dialog and no callback.
            AnalyticsManager.getInstance().sendException(context, "NewRateManager/showRate", e, false);
            e.printStackTrace();
        }
    }


    /**
     * For a nonzero rating, picks the verdict text, with one color for 1 or 2 stars and another
     * for 3 to 5. With willAnimation it slides the prompt out to the left and the verdict in from
     * the right over 600 ms, and ResultAnimationListener applies the final visibility and button
     * state when the slide ends. Without animation that end state is applied at once. Rating 0
     * restores the prompt and disables the button.
     */
    void updateRatingView(Context context, boolean willAnimation) {
        if (rating != 0) {
            String result = "";
            switch (rating) {
                case 1:
                    result = context.getString(R.string.lib_rate_hate_it);
                    rateResultTip.setTextColor(0xFFFD6376);
                    break;
                case 2:
                    result = context.getString(R.string.lib_rate_dislike);
                    rateResultTip.setTextColor(0xFFFD6376);
                    break;
                case 3:
                    result = context.getString(R.string.lib_rate_it_is_ok);
                    rateResultTip.setTextColor(0xFF009688);
                    break;
                case 4:
                    result = context.getString(R.string.lib_rate_like_it);
                    rateResultTip.setTextColor(0xFF009688);
                    break;
                case 5:
                    result = context.getString(R.string.lib_rate_love_it);
                    rateResultTip.setTextColor(0xFF009688);
                    break;
            }
            rateResultTip.setText(result);

            if (willAnimation) {
                // The offsets use the views' current widths, so a 300 px wide tip slides from x 0
                // to x -300.
                TranslateAnimation tipAnim = new TranslateAnimation(0, -rateTip.getWidth(), 0, 0);
                tipAnim.setDuration(600);
                rateTip.startAnimation(tipAnim);

                TranslateAnimation resultAnim = new TranslateAnimation(rateResultTip.getWidth(), 0, 0, 0);
                resultAnim.setDuration(600);
                // Visibility and button state change only after this slide ends, so the button
                // stays disabled for the 600 ms of the animation.
                resultAnim.setAnimationListener(new ResultAnimationListener(this));
                rateResultTip.startAnimation(resultAnim);

            } else {
                rateTip.setVisibility(View.INVISIBLE);
                rateResultTip.setVisibility(View.VISIBLE);

                rateButton.setEnabled(true);
                rateButton.setTextColor(0xFF009688);
            }

        } else {
            // Reached when the last lit star is toggled off, for example by tapping star 1 at
            // rating 1.
            rateTip.setVisibility(View.VISIBLE);
            rateResultTip.setVisibility(View.INVISIBLE);

            rateButton.setEnabled(false);
            rateButton.setTextColor(0xFFBDBDBD);
        }
    }

    /**
     * Show Review Dialog.
     *
     * @param context Context of a calling activity
     */
    final void showReviewDialog(final Context context, final Callback callback) {
        // Opened for a five-star rating: logs a Like event and offers a store review.
        // ReviewClickListener handles acceptance and NoReviewClickListener handles the decline,
        // and both receive the callback passed to showRate.
        try {
            AnalyticsManager.getInstance().trackEvent(context, "AppRate_new", "Like", "", null);
            final ThemedAlertDialog builder = new ThemedAlertDialog(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.lib_dialog_rate_to_google_play, null);
            builder.setView(contentView);
            final Dialog dialog = builder.create();

            Button button = (Button) contentView.findViewById(R.id.btn_cancel);
            button.setText(context.getString(R.string.lib_cancel).toUpperCase());
            button.setOnClickListener(new NoReviewClickListener(this, dialog, callback, context));

            Button button1 = (Button) contentView.findViewById(R.id.btn_rate);
            button1.setText(context.getString(R.string.lib_rate_on_google).toUpperCase());
            button1.setOnClickListener(new ReviewClickListener(this, dialog, context, callback));

            dialog.show();
        } catch (Exception e) {
            // Failures are reported under their own tag and swallowed, so the callback is not
            // invoked when this dialog cannot open.
            AnalyticsManager.getInstance().sendException(context, "NewRateManager/asdForReview", e, false);
            e.printStackTrace();

        }
    }

    /**
     * Show Feedback Dialog.
     *
     * @param context Context of a calling activity
     */
    final void showFeedbackDialog(final Context context, final Callback callback) {
        try {
            // Opened for ratings of one to four: logs a DoNotLike event and builds a form of five
            // checkboxes.
            AnalyticsManager.getInstance().trackEvent(context, "AppRate_new", "DoNotLike", "", null);
            final ThemedAlertDialog builder = new ThemedAlertDialog(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.lib_dialog_rate_feedback, null);
            builder.setView(contentView);
            final Dialog dialog = builder.create();
            final CheckBox feedbackOption1 = (CheckBox) contentView.findViewById(R.id.feedback_option_1);
            final CheckBox feedbackOption2 = (CheckBox) contentView.findViewById(R.id.feedback_option_2);
            final CheckBox feedbackOption3 = (CheckBox) contentView.findViewById(R.id.feedback_option_3);
            final CheckBox feedbackOption4 = (CheckBox) contentView.findViewById(R.id.feedback_option_4);
            final CheckBox feedbackOption5 = (CheckBox) contentView.findViewById(R.id.feedback_option_5);

            Button button = (Button) contentView.findViewById(R.id.btn_cancel);
            button.setText(context.getString(R.string.lib_cancel).toUpperCase());
            button.setOnClickListener(new NoFeedbackClickListener(this, dialog, callback, context));

            Button button1 = (Button) contentView.findViewById(R.id.btn_submit);
            button1.setText(context.getString(R.string.lib_five_stars_submit).toUpperCase());
            // The five checkboxes are handed in order to FeedbackSubmitClickListener, together
            // with the dialog and callback; cancel goes to NoFeedbackClickListener instead.
            button1.setOnClickListener(new FeedbackSubmitClickListener(this, dialog, context, feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, callback));

            dialog.show();
        } catch (Exception e) {
            // As in the other dialogs, the exception is reported as non-fatal and not rethrown.
            AnalyticsManager.getInstance().sendException(context, "NewRateManager/askForFeedback", e, false);
            e.printStackTrace();
        }
    }
}
