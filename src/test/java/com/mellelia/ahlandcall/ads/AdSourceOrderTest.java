/*
 * Checks how AdManager builds ordered ad request lists and how AdRequestConfigurator reorders them
 * from short names. Each list is rendered as a string of simple class names, each with an optional
 * card suffix, and compared whole. The native card order is taken from the baseadlib shared
 * preferences under AdLibrary.KEY_NATIVE, which one test writes between calls. Every test starts
 * from a fresh AppConfig singleton, cleared through reflection, so flags set by one test cannot
 * change the lists built in another.
 */
package com.mellelia.ahlandcall.ads;

import android.content.Context;

import com.mellelia.ahlandcall.obj.AppConfig;
import com.mellelia.ahlandcall.util.AdManager;
import com.mellelia.ahlandcall.util.AdRequestConfigurator;
import com.obrobex.admob.AdmobHelper;
import com.obrobex.altamob.AltamobSdkInitializer;
import com.obrobex.baseadlib.AdLibrary;
import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.baseadlib.ads.listener.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdSourceOrderTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Nulling the cached static instance means state set here, such as shownOnce, does not
        // carry into the next test's AppConfig.getInstance.
        Field config = AppConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
    }

    /**
     * The listener ignores every callback because the tests only inspect which requests the list
     * holds and in what order; nothing is loaded.
     */
    private static ADRequestList newList() {
        return new ADRequestList(new AdListener() {
            public void onAdLoad(Context context, android.view.View view) {
            }

            public void onAdLoadFailed(Context context, AdError error) {
            }

            public void onAdClick(Context context) {
            }
        });
    }

    /**
     * Keeps the part of each class name after its last dot, appends "-" and the card when getCard
     * is non-null, and joins the entries with spaces; e.g. "BannerAd-h VkAdapter". An empty list
     * gives "", and a name with no dot is kept whole because lastIndexOf returns -1.
     */
    private static String names(ADRequestList list) {
        StringBuilder text = new StringBuilder();
        for (AdRequest request : list) {
            String name = request.getClassName();
            text.append(name.substring(name.lastIndexOf('.') + 1));
            if (request.getCard() != null) {
                text.append('-').append(request.getCard());
            }
            text.append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void cardListFollowsTheServersShortNames() throws Exception {
        // Built-in order while the server has given none.
        assertEquals("BannerAd-h BannerAd-r FanNativeCardAd-h BaiduNativeCard VkAdapter AltamobNativeCard ZjadNativeCardAd",
                names(AdManager.addNativeAds(context, newList())));

        // From [vk, a-n-r, nope, a-b-h, du] only three entries survive, in the server's order:
        // VkAdapter, BannerAd-r and BaiduNativeCard. The unknown "nope" and "a-b-h" add nothing.
        context.getSharedPreferences("baseadlib", Context.MODE_PRIVATE).edit()
                .putString(AdLibrary.KEY_NATIVE, "[\"vk\",\"a-n-r\",\"nope\",\"a-b-h\",\"du\"]").commit();
        assertEquals("VkAdapter BannerAd-r BaiduNativeCard", names(AdManager.addNativeAds(context, newList())));

        // An empty array is honoured as an empty order rather than treated as absent, so no native
        // request is added at all.
        context.getSharedPreferences("baseadlib", Context.MODE_PRIVATE).edit()
                .putString(AdLibrary.KEY_NATIVE, "[]").commit();
        assertEquals("", names(AdManager.addNativeAds(context, newList())));
    }

    @Test
    public void malformedListKeepsTheBuiltInOrder() {
        ADRequestList list = AdManager.addInterstitialAds(context, newList());
        // A JSON object instead of an array is not applied, so the list keeps the order
        // addInterstitialAds built.
        new AdRequestConfigurator().applyInterstitialOrder("{\"vk\":1}", list);
        assertEquals("NativeAd2-h NativeAd2-r FanInterstitialAd-h FanInterstitialAd-r VkInterstitialAdapter", names(list));
    }

    @Test
    public void altInitFlagsTheAltamobBannerEntryOnlyToInit() {
        ADRequestList list = AdManager.addScreenBannerAds(context, newList());
        AdRequest altamob = new AdRequestConfigurator().findAdRequest(AltamobSdkInitializer.nativeBannerClassName, null, list);
        // The flag is forced to false first, so the assertion below can only pass if
        // applyBannerOrder sets it.
        altamob.getConfig().getParams().putBoolean("only_init", false);
        // "alt-init" keeps the Altamob entry but marks it only_init, and "a-n-h" selects the
        // AdmobHelper native banner. Every other entry is removed, leaving two in the given order.
        new AdRequestConfigurator().applyBannerOrder("[\"alt-init\",\"a-n-h\"]", list);
        assertEquals(2, list.size());
        assertTrue(list.get(0).getConfig().getParams().getBoolean("only_init"));
        assertEquals(AdmobHelper.nativeBannerClassName, list.get(1).getClassName());
    }

    /** The settings card test (row 4 = VK) takes over the card list once the test mode is on. */
    @Test
    public void settingsCardTestChoiceOverridesTheCardList() {
        AppConfig config = AppConfig.getInstance(context);
        config.setBigCard("[\"vk\"]");
        // Storing a big-card order alone does not reorder the full ads; the list changes only
        // after shownOnce is set below.
        assertFalse(names(AdManager.addFullAds(context, newList())).equals("VkAdapter"));
        config.shownOnce = true;
        assertEquals("VkAdapter", names(AdManager.addFullAds(context, newList())));
        // The same choice also reduces the screen banner list to its VK banner source.
        assertEquals("VkNativeBannerAdapter", names(AdManager.addScreenBannerAds(context, newList())));
    }
}
