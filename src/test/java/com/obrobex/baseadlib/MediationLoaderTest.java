/*
 * Runs an AdViewLoader over an ADRequestList of ad sources in a Robolectric Activity and checks
 * what reaches the list's AdListener, which newList wires to collect loaded views and errors. Each
 * test queues requests in order, builds the loader, then idles the main looper, because the stub
 * SDKs deliver load results through runnables posted to that looper. The tests expect that failing
 * sources pass silently to the next one, that a single error arrives when no source has an ad, and
 * that a destroyed loader reports nothing.
 */
package com.obrobex.baseadlib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrobex.altamob.AltamobSdkInitializer;
import com.obrobex.baidu.DuAdNetworkInitializer;
import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.loader.AdViewLoader;
import com.obrobex.baseadlib.ads.listener.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediationLoaderTest {
    /**
     * Only the listeners from newList fill these lists. JUnit makes a new test instance per
     * method, so each test starts with both lists empty.
     */
    private final List<View> views = new ArrayList<>();
    private final List<AdError> errors = new ArrayList<>();

    private ADRequestList newList() {
        return new ADRequestList(new AdListener() {
            public void onAdLoad(Context context, View view) {
                views.add(view);
            }

            public void onAdLoadFailed(Context context, AdError error) {
                errors.add(error);
            }

            public void onAdClick(Context context) {
            }
        });
    }

    /** DU placement 7 is not among the configured ids, so DU fails through its error callback. */
    private static AdRequest duCard(int pid) {
        return du(DuAdNetworkInitializer.nativeCardClassName, String.valueOf(pid));
    }

    private static AdRequest du(String className, String pid) {
        // Every DU request built here carries the same ids list in its params, so these requests
        // differ only in class name and in the pid string given to AdConfig.
        AdConfig config = new AdConfig(pid);
        config.getParams().putIntegerArrayList("ids", new ArrayList<>(Arrays.asList(148800, 148801)));
        return new AdRequest(className, config);
    }

    /**
     * The FAN card, the DU banner and card with pid x, and the DU card with pid 7 must all fail
     * without reaching the listener, since errors stays empty; the single view then comes from the
     * Altamob card.
     */
    @Test
    public void failingSourcesFallThroughToTheNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADRequestList list = newList();
        list.add(new AdRequest("com.obrobex.fan.FanNativeCardAd", "h", new AdConfig("x")));
        // A DU placement id that is not a number fails the load itself.
        list.add(du(DuAdNetworkInitializer.nativeBannerClassName, "x"));
        list.add(du(DuAdNetworkInitializer.nativeCardClassName, "x"));
        list.add(duCard(7));
        list.add(new AdRequest(AltamobSdkInitializer.nativeCardClassName, new AdConfig("placement")));
        new AdViewLoader(activity, list);
        // Load results are posted to the main looper, so until it runs, nothing has reached views
        // or errors.
        ShadowLooper.idleMainLooper();

        assertTrue(errors.isEmpty());
        assertEquals(1, views.size());
        // The view must be the Altamob layout, with the placeholder title that the Altamob stub's
        // ads carry.
        TextView title = (TextView) views.get(0).findViewById(com.obrobex.altamob.R.id.ad_title_textview);
        assertEquals("Test ad", title.getText().toString());
    }

    /**
     * The Altamob request with only_init set is expected to bring no ad, and the DU card with pid
     * 7 fails. The one error must be the DU one, from the last source.
     */
    @Test
    public void lastErrorReachesTheListenerWhenNoSourceHasAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADRequestList list = newList();
        AdConfig onlyInit = new AdConfig("placement");
        onlyInit.getParams().putBoolean("only_init", true);
        list.add(new AdRequest(AltamobSdkInitializer.nativeCardClassName, onlyInit));
        list.add(duCard(7));
        new AdViewLoader(activity, list);
        ShadowLooper.idleMainLooper();

        assertTrue(views.isEmpty());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getMessage().startsWith("BaiduNativeCard:onError"));
    }

    /** A destroyed loader reports nothing, even for a load already under way. */
    @Test
    public void destroyedLoaderStaysSilent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADRequestList list = newList();
        list.add(new AdRequest(AltamobSdkInitializer.nativeCardClassName, new AdConfig("placement")));
        AdViewLoader loader = new AdViewLoader(activity, list);
        // Destroying before the looper is idled means any result already posted arrives only after
        // destroy.
        loader.destroy(activity);
        ShadowLooper.idleMainLooper();

        assertTrue(views.isEmpty());
        assertTrue(errors.isEmpty());
    }
}
