/*
 * Checks that the DU banner and card image callbacks still report a loaded ad when the icon can't
 * be read. Rather than going through the ad's own rendering, the test calls ImageLoader.loadImage
 * directly with a missing file and the callback object the banner or card uses. It then waits for
 * onAdLoaded and checks which view was reported.
 */
package com.obrobex.baidu;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.duapps.ad.DuNativeAd;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.mediation.BaseAdListener;
import com.obrobex.baseadlib.utils.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A DU banner or card whose icon does not arrive is still reported loaded, without it. */
@RunWith(RobolectricTestRunner.class)
public class BaiduImageTest {

    @Test
    public void bannerAndCardAreReportedWhenTheirIconFails() throws Exception {
        final List<View> loaded = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduNativeBanner banner = new BaiduNativeBanner();
        BaseAdListener listener = new BaseAdListener() {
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
        banner.listener = listener;
        banner.nativeAd = new DuNativeAd(activity, 148800);
        banner.iconView = new ImageView(activity);
        // Separate views let the test tell which one the callback hands to onAdLoaded: the banner
        // is expected to report root, not adView.
        View adView = new View(activity), root = new View(activity);
        ImageLoader.loadImage(activity, "file:///no/such/icon.png", new BaiduBannerImageCallback(banner, adView, activity, root), true);
        await(loaded);
        assertEquals(1, loaded.size());
        assertEquals(root, loaded.get(0));
        // A failed icon is expected to leave the icon view hidden with GONE rather than showing it
        // empty.
        assertEquals(View.GONE, banner.iconView.getVisibility());

        // A card with no cover image: its icon callback reports it.
        loaded.clear();
        BaiduNativeCard card = new BaiduNativeCard();
        card.listener = listener;
        card.nativeAd = new DuNativeAd(activity, 148800);
        card.iconView = new ImageView(activity);
        // The card is expected to report adView itself, whereas the banner reported a separate
        // root.
        ImageLoader.loadImage(activity, "file:///no/such/icon.png", new BaiduCardIconLoadCallback(card, activity, adView), true);
        await(loaded);
        assertEquals(1, loaded.size());
        assertEquals(adView, loaded.get(0));
    }

    private static void await(List<View> loaded) throws Exception {
        // Polls for up to 2 seconds, 200 rounds of a 10 ms sleep and a looper drain, and returns
        // as soon as one report arrives; it doesn't fail on timeout, leaving that to the size
        // assertion.
        for (int i = 0; i < 200 && loaded.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
