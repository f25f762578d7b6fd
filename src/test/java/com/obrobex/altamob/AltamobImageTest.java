/*
 * Checks that Altamob's native banner and card report a loaded ad exactly once even when their
 * icon and cover images cannot be loaded. An AD is built with unreadable file paths and handed to
 * renderAd or bindAd. The listener and an ADNatived are first set directly on the ad object's
 * fields. The collecting listener then counts the onAdLoaded reports after the image loads have
 * had time to fail.
 */
package com.obrobex.altamob;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.mobi.sdk.AD;
import com.mobi.sdk.ADNatived;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An Altamob ad whose images do not arrive is still reported loaded, once, without them. */
@RunWith(RobolectricTestRunner.class)
public class AltamobImageTest {
    /**
     * Every view passed to onAdLoaded; the other callbacks are left empty since only load reports
     * are counted.
     */
    private final List<View> loaded = new ArrayList<>();
    private final BaseAdListener listener = new BaseAdListener() {
        public void onAdLoaded(Activity activity, View view) {
            loaded.add(view);
        }

        public void onAdLoadFailed(Activity activity, AdError error) {
        }

        public void onAdClicked(Activity activity) {
        }

        public void onAdClosed(Activity activity) {
        }
    };

    /** An ad as the SDK hands it on, with image addresses that lead nowhere. */
    private static AD ad(String icon, String cover) throws Exception {
        // AD's four-String constructor isn't public, so it is opened by reflection; the arguments
        // passed are the title, the description, the icon address and the cover address.
        Constructor<AD> make = AD.class.getDeclaredConstructor(String.class, String.class, String.class, String.class);
        make.setAccessible(true);
        return make.newInstance("Test ad", "This is a test ad.", icon, cover);
    }

    private void awaitReport() throws Exception {
        // Polls for up to 2 seconds (200 × 10 ms), draining the main looper each round, until a
        // first report arrives.
        for (int i = 0; i < 200 && loaded.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 100 ms and drain give a second, duplicate report the chance to arrive, so the
        // checks for exactly one report catch double reporting.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerAndCardAreReportedWhenTheirImagesFail() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AltamobNativeBanner banner = new AltamobNativeBanner();
        banner.listener = listener;
        banner.nativeAd = new ADNatived(activity, "placement", 1);
        banner.renderAd(activity, ad("file:///no/such/icon.png", ""));
        awaitReport();
        assertEquals("banner", 1, loaded.size());

        loaded.clear();
        AltamobNativeCard card = new AltamobNativeCard();
        card.listener = listener;
        card.nativeAd = new ADNatived(activity, "placement", 1);
        card.bindAd(activity, ad("file:///no/such/icon.png", "file:///no/such/cover.png"));
        awaitReport();
        assertEquals("card with a cover", 1, loaded.size());

        loaded.clear();
        // The same card object is bound again, now with an empty cover, to take the path where
        // only the icon is loaded.
        card.bindAd(activity, ad("file:///no/such/icon.png", ""));
        awaitReport();
        assertEquals("card without a cover", 1, loaded.size());
    }
}
