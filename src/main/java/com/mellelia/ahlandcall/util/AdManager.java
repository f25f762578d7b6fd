/*
 * Builds ordered lists of ad requests for several ad slots and also handles one-time Mobvista
 * setup and ad error records. Each public slot method adds one request per ad network to the
 * caller's ADRequestList. It then returns the list as reordered by a shared, lazily created
 * AdRequestConfigurator. That ordering is driven either by a string stored in AppConfig or by the
 * context. The full, native and banner slots share the seven-entry card builder, the screen banner
 * uses the native-banner builder, and interstitials use a five-entry builder.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mellelia.ahlandcall.obj.AppConfig;
import com.obrobex.admob.AdmobHelper;
import com.obrobex.altamob.AltamobSdkInitializer;
import com.obrobex.baidu.DuAdNetworkInitializer;
import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.fan.FanClassNames;
import com.obrobex.mobvista.MobvistaUtils;
import com.obrobex.vk.AdapterClassNames;
import com.obrobex.zjad.ZjadClassNames;

import java.util.ArrayList;

public class AdManager {
    /**
     * Becomes true only after both init and preload return without throwing, so a failed attempt
     * is tried again on the next call.
     */
    private static boolean mobvistaInitialized = false;
    /**
     * Created on first use by getProvider. After that, every builder method reuses the same
     * instance for the life of the process.
     */
    private static AdRequestConfigurator adProvider;
    private static int pendingLayoutId = -1;

    /**
     * Returns a new list on each call, holding the same four ids in a fixed order. Those four ids
     * are the baidu ids passed by the screen banner, native, full and banner slots, so every baidu
     * request carries all of them.
     */
    private static ArrayList<Integer> getPlacementIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(148800);
        ids.add(148801);
        ids.add(148802);
        ids.add(148797);
        return ids;
    }

    /**
     * Lazy creation: the first call builds the configurator and later calls return that same
     * object.
     */
    private static AdRequestConfigurator getProvider() {
        if (adProvider == null) {
            adProvider = new AdRequestConfigurator();
        }
        return adProvider;
    }

    /**
     * Full-screen slot. It passes 148802 as the baidu id, which becomes the AdConfig string
     * "148802".
     */
    public static ADRequestList addFullAds(Context context, ADRequestList requests) {
        return addCardAds(context, requests,
                "YOUR_ADMOB_UNIT_ID_1",
                "YOUR_ADMOB_UNIT_ID_2",
                "YOUR_FAN_PLACEMENT_ID_1",
                148802,
                "YOUR_VK_SLOT_ID_1");
    }

    /**
     * Native slot. It uses the card builder with its own ids, and 148801 is its baidu id.
     */
    public static ADRequestList addNativeAds(Context context, ADRequestList requests) {
        return addCardAds(context, requests,
                "YOUR_ADMOB_UNIT_ID_3",
                "YOUR_ADMOB_UNIT_ID_4",
                "YOUR_FAN_PLACEMENT_ID_2",
                148801,
                "YOUR_VK_SLOT_ID_2");
    }

    /**
     * Unlike the other slot methods, this goes through addNativeBannerAds. That path uses different
     * request classes and ends in applyBannerOrder rather than applyNativeOrder.
     */
    public static ADRequestList addScreenBannerAds(Context context, ADRequestList requests) {
        return addNativeBannerAds(context, requests,
                "YOUR_ADMOB_UNIT_ID_5",
                "YOUR_ADMOB_UNIT_ID_6",
                "YOUR_FAN_PLACEMENT_ID_3",
                148800,
                "YOUR_VK_SLOT_ID_3",
                0);
    }

    /**
     * Fixes layoutId at 0, so none of the seven card requests gets a "layout_id" param.
     */
    private static ADRequestList addCardAds(Context context, ADRequestList requests,
                                               String admobH, String admobR, String fanH,
                                               int baiduId, String vkH) {
        return addCardAdsWithLayoutId(context, requests, admobH, admobR, fanH, baiduId, vkH, 0);
    }

    /**
     * Appends seven requests in a fixed order: admob "h", admob "r", fan "h", baidu, vk, altamob,
     * zjad. Each config gets "layout_id" only when layoutId is nonzero, so 0 means no layout id.
     * The list passed in is changed in place, and the result of applyNativeOrder is what callers
     * receive.
     */
    private static ADRequestList addCardAdsWithLayoutId(Context context, ADRequestList requests,
                                                    String admobH, String admobR, String fanH,
                                                    int baiduId, String vkH, int layoutId) {
        AdConfig admobRequest = new AdConfig(admobH);
        if (layoutId != 0) {
            admobRequest.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(AdmobHelper.nativeCardClassName, "h", admobRequest));

        AdConfig admobRequestR = new AdConfig(admobR);
        if (layoutId != 0) {
            admobRequestR.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(AdmobHelper.nativeCardClassName, "r", admobRequestR));

        AdConfig facebookRequest = new AdConfig(fanH);
        if (layoutId != 0) {
            facebookRequest.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(FanClassNames.nativeCardClassName, "h", facebookRequest));

        // String concatenation turns the int into its decimal text, for example 148801 becomes
        // "148801".
        AdConfig baiduRequest = new AdConfig(baiduId + "");
        if (layoutId != 0) {
            baiduRequest.getParams().putInt("layout_id", layoutId);
        }
        // Added whether or not layoutId is set, so the baidu request always carries the full
        // four-id list alongside its own id.
        baiduRequest.getParams().putIntegerArrayList("ids", getPlacementIds());
        requests.add(new AdRequest(DuAdNetworkInitializer.nativeCardClassName, baiduRequest));

        AdConfig vkRequest = new AdConfig(vkH);
        if (layoutId != 0) {
            vkRequest.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(AdapterClassNames.nativeCardClassName, vkRequest));

        // The altamob placement is fixed inside the builder, so every card slot sends the same
        // altamob id.
        AdConfig altamobRequest = new AdConfig("YOUR_ALTAMOB_PLACEMENT_ID");
        if (layoutId != 0) {
            altamobRequest.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(AltamobSdkInitializer.nativeCardClassName, altamobRequest));

        AdConfig zjadRequest = new AdConfig("");
        if (layoutId != 0) {
            zjadRequest.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(ZjadClassNames.nativeCardClassName, zjadRequest));

        // The stored card test choice replaces the context-based config only once shownOnce is
        // set and the string is non-empty. In every other case the config is derived from the
        // context.
        if (AppConfig.getInstance(context).shownOnce
                && !TextUtils.isEmpty(AppConfig.getInstance(context).getBigCard())) {
            return getProvider().applyNativeOrder(AppConfig.getInstance(context).getBigCard(), requests);
        }
        return getProvider().applyNativeOrder(context, requests);
    }

    /**
     * The banner slot goes through the card builder rather than addNativeBannerAds. It therefore
     * gets the card request classes and applyNativeOrder.
     */
    public static ADRequestList addBannerAds(Context context, ADRequestList requests) {
        return addCardAds(context, requests,
                "YOUR_ADMOB_UNIT_ID_7",
                "YOUR_ADMOB_UNIT_ID_8",
                "YOUR_FAN_PLACEMENT_ID_4",
                148797,
                "YOUR_VK_SLOT_ID_4");
    }

    /**
     * Same seven-entry order as addCardAdsWithLayoutId, but with a caller-chosen layout id and a
     * different set of request classes.
     */
    public static ADRequestList addNativeBannerAds(Context context, ADRequestList requests,
                                               String admobH, String admobR, String fanH,
                                               int baiduId, String vkH, int layoutId) {
        // Each config repeats the same layoutId check as the card builder. Order matters, because
        // the configurator receives the entries in this sequence.
        AdConfig admobRequest = new AdConfig(admobH);
        if (layoutId != 0) {
            admobRequest.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(AdmobHelper.nativeBannerClassName, "h", admobRequest));

        AdConfig admobRequestR = new AdConfig(admobR);
        if (layoutId != 0) {
            admobRequestR.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(AdmobHelper.nativeBannerClassName, "r", admobRequestR));

        AdConfig facebookRequest = new AdConfig(fanH);
        if (layoutId != 0) {
            facebookRequest.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(FanClassNames.nativeBannerClassName, "h", facebookRequest));

        AdConfig baiduRequest = new AdConfig(baiduId + "");
        if (layoutId != 0) {
            baiduRequest.getParams().putInt("layout_id", layoutId);
        }
        baiduRequest.getParams().putIntegerArrayList("ids", getPlacementIds());
        requests.add(new AdRequest(DuAdNetworkInitializer.nativeBannerClassName, baiduRequest));

        AdConfig vkRequest = new AdConfig(vkH);
        if (layoutId != 0) {
            vkRequest.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(AdapterClassNames.nativeBannerClassName, vkRequest));

        AdConfig altamobRequest = new AdConfig("");
        if (layoutId != 0) {
            altamobRequest.getParams().putInt("layout_id", layoutId);
        }
        // Only the altamob banner request carries "only_init" set to true. The card variant has no
        // such flag.
        altamobRequest.getParams().putBoolean("only_init", true);
        requests.add(new AdRequest(AltamobSdkInitializer.nativeBannerClassName, altamobRequest));

        AdConfig zjadRequest = new AdConfig("");
        if (layoutId != 0) {
            zjadRequest.getParams().putInt("layout_id", layoutId);
        }
        requests.add(new AdRequest(ZjadClassNames.nativeBannerClassName, zjadRequest));

        // Uses the same override rule as the card path and also reads getBigCard(), but the result
        // goes through applyBannerOrder. Example: if shownOnce is false, the context path is used
        // even when a string is stored.
        if (AppConfig.getInstance(context).shownOnce
                && !TextUtils.isEmpty(AppConfig.getInstance(context).getBigCard())) {
            return getProvider().applyBannerOrder(AppConfig.getInstance(context).getBigCard(), requests);
        }
        return getProvider().applyBannerOrder(context, requests);
    }

    /**
     * Interstitial slot. It supplies two fan ids where the card slots supply one.
     */
    public static ADRequestList addInterstitialAds(Context context, ADRequestList requests) {
        return addInterstitialRequests(context, requests,
                "YOUR_ADMOB_UNIT_ID_9",
                "YOUR_ADMOB_UNIT_ID_10",
                "YOUR_FAN_PLACEMENT_ID_5",
                "YOUR_FAN_PLACEMENT_ID_6",
                "YOUR_VK_SLOT_ID_5");
    }

    /**
     * Appends only five entries and never adds "layout_id". There is no baidu, altamob or zjad
     * entry, while fan gets both an "h" and an "r" request. The override string comes from
     * getFull(), not getBigCard().
     */
    private static ADRequestList addInterstitialRequests(Context context, ADRequestList requests,
                                               String admobH, String admobR, String fanH,
                                               String fanR, String vkH) {
        // These configs are built inline with no params, so only the id string reaches each
        // interstitial request.
        requests.add(new AdRequest(AdmobHelper.interstitialClassName, "h", new AdConfig(admobH)));
        requests.add(new AdRequest(AdmobHelper.interstitialClassName, "r", new AdConfig(admobR)));

        requests.add(new AdRequest(FanClassNames.interstitialClassName, "h", new AdConfig(fanH)));
        requests.add(new AdRequest(FanClassNames.interstitialClassName, "r", new AdConfig(fanR)));

        requests.add(new AdRequest(AdapterClassNames.interstitialAdClassName, new AdConfig(vkH)));

        if (AppConfig.getInstance(context).shownOnce
                && !TextUtils.isEmpty(AppConfig.getInstance(context).getFull())) {
            return getProvider().applyInterstitialOrder(AppConfig.getInstance(context).getFull(), requests);
        }
        return getProvider().applyInterstitialOrder(context, requests);
    }

    /**
     * The passed unitId reaches the SDK through MobvistaConfig.getApplicationId(), not
     * getUnitId(), which returns a fixed value. The application context is used rather than the
     * given one, so what the SDK holds outlives any Activity passed in.
     */
    public static void initMobvista(Context context, String unitId) {
        try {
            if (!mobvistaInitialized) {
                MobvistaUtils.init(context.getApplicationContext(),
                        new MobvistaConfig(unitId));
                // Runs only after init has returned. If either call throws, the flag stays false
                // and the next call repeats both steps.
                MobvistaUtils.preload();
                mobvistaInitialized = true;
            }
        } catch (Exception e) {
            // Exceptions and Errors, such as a missing SDK class, are only printed, so a failed
            // setup never reaches the caller.
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    /**
     * Overwrites any earlier record: the code is always 1 and the time is wall-clock milliseconds.
     * apply() writes to disk asynchronously, so the method returns before the file is saved.
     */
    public static void recordAdError(Context context) {
        SharedPreferences sp = getGlobalPrefs(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("ad_error_code", 1);
        ed.putLong("ad_error_time", System.currentTimeMillis());
        ed.apply();
    }

    /**
     * Every caller gets the same "Global" preferences file, so these keys are shared with any
     * other code that opens that name.
     */
    private static SharedPreferences getGlobalPrefs(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE);
    }
}
