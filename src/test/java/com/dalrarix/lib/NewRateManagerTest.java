/*
 * Robolectric tests of the rating flow in NewRateManager. Before each test, showRate opens the
 * star dialog on a freshly resumed activity, and its Callback appends each callback name to calls,
 * so a test can check both which callbacks fired and in what order. The tests cover star
 * selection, the five-star path to a store dialog, the path with fewer stars to a feedback dialog,
 * and cancelling.
 */
package com.dalrarix.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.dalrarix.lib.callback.Callback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewRateManagerTest {
    private Activity activity;
    /**
     * Records the callback names in the order they fired, each ending in a semicolon, for example
     * "click;".
     */
    private final StringBuilder calls = new StringBuilder();
    private Dialog rateDialog;

    @Before
    public void showRate() {
        // setup runs the activity through create, start and resume, so it can host a dialog.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new NewRateManager("UA-1").showRate(activity, new Callback() {
            public void onShow() { calls.append("show;"); }
            public void onHide() { calls.append("hide;"); }
            public void onClose() { calls.append("close;"); }
            public void onClick() { calls.append("click;"); }
        });
        // The dialog is picked up right after showRate returns, so these tests assume showRate
        // shows it synchronously.
        rateDialog = ShadowDialog.getLatestDialog();
        assertTrue(rateDialog.isShowing());
    }

    /**
     * n counts from 1, so tapStar(1) taps rate_star_1. The main looper then advances one second so
     * that any delayed work from the tap has run before the assertions.
     */
    private void tapStar(int n) {
        rateDialog.findViewById(new int[]{R.id.rate_star_1, R.id.rate_star_2, R.id.rate_star_3,
                R.id.rate_star_4, R.id.rate_star_5}[n - 1]).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Returns the drawable resource the star's image came from, which lets a test tell
     * lib_rate_star_on apart from lib_rate_star.
     */
    private int starImage(int id) {
        return shadowOf(((ImageButton) rateDialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Needs a rating of at least one star, since Rate is disabled otherwise. Returns the follow-up
     * dialog after checking that the star dialog closed and that a different dialog is now
     * showing.
     */
    private Dialog rateAndGetNext() {
        rateDialog.findViewById(R.id.btn_rate).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(rateDialog.isShowing());
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotSame(rateDialog, next);
        assertTrue(next.isShowing());
        return next;
    }

    @Test
    public void tappingStarsLightsThemAndEnablesRate() {
        assertFalse(rateDialog.findViewById(R.id.btn_rate).isEnabled());
        tapStar(3);
        assertEquals(R.drawable.lib_rate_star_on, starImage(R.id.rate_star_1));
        assertEquals(R.drawable.lib_rate_star_on, starImage(R.id.rate_star_3));
        assertEquals(R.drawable.lib_rate_star, starImage(R.id.rate_star_4));
        assertTrue(rateDialog.findViewById(R.id.btn_rate).isEnabled());
        // Tapping the current rating steps it down; from one star to none disables Rate again.
        tapStar(1);
        // The rating goes 3 → 1 → 0: the first tap on star 1 sets the rating to 1, and this second
        // tap hits the current rating and so steps it down to none.
        tapStar(1);
        assertEquals(R.drawable.lib_rate_star, starImage(R.id.rate_star_1));
        assertFalse(rateDialog.findViewById(R.id.btn_rate).isEnabled());
    }

    @Test
    public void fiveStarsOpenReviewDialogWhoseButtonOpensTheStore() {
        tapStar(5);
        Dialog review = rateAndGetNext();
        assertEquals("RATE ON GOOGLE PLAY", ((Button) review.findViewById(R.id.btn_rate)).getText().toString());
        review.findViewById(R.id.btn_rate).performClick();
        // The store link is an ACTION_VIEW intent started through the application, with a market
        // URI built from the package name.
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());
        assertFalse(review.isShowing());
        assertEquals("show;", calls.toString());
    }

    @Test
    public void fewerStarsOpenFeedbackDialogAndSubmitClosesIt() {
        tapStar(2);
        Dialog feedback = rateAndGetNext();
        assertNotNull(feedback.findViewById(R.id.feedback_option_5));
        ((CheckBox) feedback.findViewById(R.id.feedback_option_1)).setChecked(true);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertFalse(feedback.isShowing());
        assertEquals("click;", calls.toString());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void closeEndsTheFlow() {
        rateDialog.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(rateDialog.isShowing());
        assertSame(rateDialog, ShadowDialog.getLatestDialog());
        assertEquals("click;", calls.toString());
    }
}
