package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mellelia.ahlandcall.obj.AppConfig;
import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.a_2;
import com.obrobex.baseadlib.ads.c_2;

import java.util.ArrayList;

/**
 * Builds ad request lists for several slots. Each public add method appends a fixed set of entries
 * in a fixed order, then passes the list through the shared configurator and returns the result.
 */
public class AdManager {
    private static boolean mobvistaInitialized = false;
    private static AdRequestConfigurator adProvider;
    private static int pendingLayoutId = -1;

    /**
     * A new list is built on every call, so no two request bundles share one list instance. These
     * four numbers are the same ones the public slot methods pass as baiduId.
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
     * Created on first use and reused for every later call.
     */
    private static AdRequestConfigurator getProvider() {
        if (adProvider == null) {
            adProvider = new AdRequestConfigurator();
        }
        return adProvider;
    }

    public static ADRequestList addDefaultAds(Context context, ADRequestList requests) {
        return addAdsDefault(context, requests,
                "YOUR_ADMOB_UNIT_ID_1",
                "YOUR_ADMOB_UNIT_ID_2",
                "YOUR_FAN_PLACEMENT_ID_1",
                148802,
                "YOUR_VK_SLOT_ID_1");
    }

    public static ADRequestList addSecondaryAds(Context context, ADRequestList requests) {
        return addAdsDefault(context, requests,
                "YOUR_ADMOB_UNIT_ID_3",
                "YOUR_ADMOB_UNIT_ID_4",
                "YOUR_FAN_PLACEMENT_ID_2",
                148801,
                "YOUR_VK_SLOT_ID_2");
    }

    /**
     * Unlike the other slot methods, this goes through addAdsLayoutId. That path uses different
     * request classes and ends in applyPrimaryConfig rather than applySecondaryConfig.
     */
    public static ADRequestList addTertiaryAds(Context context, ADRequestList requests) {
        return addAdsLayoutId(context, requests,
                "YOUR_ADMOB_UNIT_ID_5",
                "YOUR_ADMOB_UNIT_ID_6",
                "YOUR_FAN_PLACEMENT_ID_3",
                148800,
                "YOUR_VK_SLOT_ID_3",
                0);
    }

    /**
     * The layout id is fixed at 0, so none of the appended requests carry a "layout_id" key.
     */
    private static ADRequestList addAdsDefault(Context context, ADRequestList requests,
                                               String admobH, String admobR, String fanH,
                                               int baiduId, String vkH) {
        return addAdsWithLayoutId(context, requests, admobH, admobR, fanH, baiduId, vkH, 0);
    }

    /**
     * Appends seven entries in this order: admob "h", admob "r", fan "h", baidu, vk, altamob,
     * zjad. A layoutId of 0 means the "layout_id" key is left out of every bundle.
     */
    private static ADRequestList addAdsWithLayoutId(Context context, ADRequestList requests,
                                                    String admobH, String admobR, String fanH,
                                                    int baiduId, String vkH, int layoutId) {
        a_2 admobRequest = new a_2(admobH);
        if (layoutId != 0) {
            admobRequest.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.admob.a.c, "h", admobRequest));

        a_2 admobRequestR = new a_2(admobR);
        if (layoutId != 0) {
            admobRequestR.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.admob.a.c, "r", admobRequestR));

        a_2 facebookRequest = new a_2(fanH);
        if (layoutId != 0) {
            facebookRequest.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.fan.a.c, "h", facebookRequest));

        a_2 baiduRequest = new a_2(baiduId + "");
        if (layoutId != 0) {
            baiduRequest.b().putInt("layout_id", layoutId);
        }
        // "ids" is attached whether or not a layout id was given.
        baiduRequest.b().putIntegerArrayList("ids", getPlacementIds());
        requests.add(new c_2(com.obrobex.baidu.a.a, baiduRequest));

        a_2 vkRequest = new a_2(vkH);
        if (layoutId != 0) {
            vkRequest.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.vk.a.a, vkRequest));

        a_2 altamobRequest = new a_2("YOUR_ALTAMOB_PLACEMENT_ID");
        if (layoutId != 0) {
            altamobRequest.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.altamob.a.a, altamobRequest));

        a_2 zjadRequest = new a_2("");
        if (layoutId != 0) {
            zjadRequest.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.zjad.a.b, zjadRequest));

        // The stored widget user string replaces the context-based config only once shownOnce is
        // set and the string is non-empty. In every other case the config is derived from the
        // context.
        if (AppConfig.getInstance(context).shownOnce
                && !TextUtils.isEmpty(AppConfig.getInstance(context).getWidgetUser())) {
            return getProvider().applySecondaryConfig(AppConfig.getInstance(context).getWidgetUser(), requests);
        }
        return getProvider().applySecondaryConfig(context, requests);
    }

    public static ADRequestList addAltAds(Context context, ADRequestList requests) {
        return addAdsDefault(context, requests,
                "YOUR_ADMOB_UNIT_ID_7",
                "YOUR_ADMOB_UNIT_ID_8",
                "YOUR_FAN_PLACEMENT_ID_4",
                148797,
                "YOUR_VK_SLOT_ID_4");
    }

    /**
     * Same seven-entry order as addAdsWithLayoutId, but with a caller-chosen layout id and a
     * different set of request classes.
     */
    public static ADRequestList addAdsLayoutId(Context context, ADRequestList requests,
                                               String admobH, String admobR, String fanH,
                                               int baiduId, String vkH, int layoutId) {
        a_2 admobRequest = new a_2(admobH);
        if (layoutId != 0) {
            admobRequest.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.admob.a.b, "h", admobRequest));

        a_2 admobRequestR = new a_2(admobR);
        if (layoutId != 0) {
            admobRequestR.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.admob.a.b, "r", admobRequestR));

        a_2 facebookRequest = new a_2(fanH);
        if (layoutId != 0) {
            facebookRequest.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.fan.a.b_3, "h", facebookRequest));

        a_2 baiduRequest = new a_2(baiduId + "");
        if (layoutId != 0) {
            baiduRequest.b().putInt("layout_id", layoutId);
        }
        baiduRequest.b().putIntegerArrayList("ids", getPlacementIds());
        requests.add(new c_2(com.obrobex.baidu.a.b, baiduRequest));

        a_2 vkRequest = new a_2(vkH);
        if (layoutId != 0) {
            vkRequest.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.vk.a.b, vkRequest));

        a_2 altamobRequest = new a_2("");
        if (layoutId != 0) {
            altamobRequest.b().putInt("layout_id", layoutId);
        }
        // Set unconditionally, so this entry is always flagged only_init regardless of layoutId.
        altamobRequest.b().putBoolean("only_init", true);
        requests.add(new c_2(com.obrobex.altamob.a.b, altamobRequest));

        a_2 zjadRequest = new a_2("");
        if (layoutId != 0) {
            zjadRequest.b().putInt("layout_id", layoutId);
        }
        requests.add(new c_2(com.obrobex.zjad.a.a, zjadRequest));

        if (AppConfig.getInstance(context).shownOnce
                && !TextUtils.isEmpty(AppConfig.getInstance(context).getWidgetUser())) {
            return getProvider().applyPrimaryConfig(AppConfig.getInstance(context).getWidgetUser(), requests);
        }
        return getProvider().applyPrimaryConfig(context, requests);
    }

    public static ADRequestList addQuaternaryAds(Context context, ADRequestList requests) {
        return addAdsVariant(context, requests,
                "YOUR_ADMOB_UNIT_ID_9",
                "YOUR_ADMOB_UNIT_ID_10",
                "YOUR_FAN_PLACEMENT_ID_5",
                "YOUR_FAN_PLACEMENT_ID_6",
                "YOUR_VK_SLOT_ID_5");
    }

    /**
     * Appends only five entries and never adds "layout_id". There is no baidu, altamob or zjad
     * entry, while fan gets both an "h" and an "r" request. The override string comes from
     * getFull(), not getWidgetUser().
     */
    private static ADRequestList addAdsVariant(Context context, ADRequestList requests,
                                               String admobH, String admobR, String fanH,
                                               String fanR, String vkH) {
        requests.add(new c_2(com.obrobex.admob.a.d, "h", new a_2(admobH)));
        requests.add(new c_2(com.obrobex.admob.a.d, "r", new a_2(admobR)));

        requests.add(new c_2(com.obrobex.fan.a.d, "h", new a_2(fanH)));
        requests.add(new c_2(com.obrobex.fan.a.d, "r", new a_2(fanR)));

        requests.add(new c_2(com.obrobex.vk.a.c, new a_2(vkH)));

        if (AppConfig.getInstance(context).shownOnce
                && !TextUtils.isEmpty(AppConfig.getInstance(context).getFull())) {
            return getProvider().applyTertiaryConfig(AppConfig.getInstance(context).getFull(), requests);
        }
        return getProvider().applyTertiaryConfig(context, requests);
    }

    /**
     * Setup runs at most once per process. The flag is set only after both calls return, so a
     * throw leaves it false and the next call retries. Error is caught as well, so a failure
     * inside the SDK such as a missing class does not propagate to the caller.
     */
    public static void initMobvista(Context context, String unitId) {
        try {
            if (!mobvistaInitialized) {
                com.obrobex.mobvista.b.a(context.getApplicationContext(),
                        new MobvistaConfig(unitId));
                com.obrobex.mobvista.b.a();
                mobvistaInitialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    /**
     * Each call overwrites both the flag and the timestamp. apply() persists asynchronously, so
     * the on-disk copy may lag briefly behind the in-memory values.
     */
    public static void recordAdError(Context context) {
        SharedPreferences sp = getGlobalPrefs(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("ad_error_code", 1);
        ed.putLong("ad_error_time", System.currentTimeMillis());
        ed.apply();
    }

    private static SharedPreferences getGlobalPrefs(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE);
    }
}
