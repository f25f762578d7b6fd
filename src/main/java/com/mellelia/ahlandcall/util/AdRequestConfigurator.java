package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.text.TextUtils;

import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.AdRequest;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Reorders and filters an ADRequestList using a JSON array of names. The primary, secondary and
 * tertiary variants differ only in which names they recognise and which constants they map to.
 */
public class AdRequestConfigurator {

    public ADRequestList applyPrimaryConfig(Context context, ADRequestList adRequestList) {
        String json = com.obrobex.baseadlib.a.a.l(context);
        return applyPrimaryConfig(json, adRequestList);
    }

    /**
     * The list is changed in place and the same instance is returned. Null or "" leaves it
     * untouched, while "[]" empties it. Unknown names, and names with no matching entry, are
     * skipped. The result follows JSON order, e.g. ["s","a-b-h"] puts the s entry first. A name
     * listed twice adds the same entry twice.
     */
    public ADRequestList applyPrimaryConfig(String json, ADRequestList adRequestList) {
        if (json != null && !json.equals("")) {
            try {
                JSONArray adNameArray = new JSONArray(json);
                ArrayList<AdRequest> newList = new ArrayList<>();
                for (int i = 0; i < adNameArray.length(); i++) {
                    String name = adNameArray.getString(i);
                    AdRequest adRequest;
                    if (name.equals("a-b-h")) {
                        adRequest = findAdRequest(com.obrobex.admob.AdmobHelper.interstitialClassName, "h", adRequestList);
                    } else if (name.equals("a-b-r")) {
                        adRequest = findAdRequest(com.obrobex.admob.AdmobHelper.interstitialClassName, "r", adRequestList);
                    } else if (name.equals("a-n-h")) {
                        adRequest = findAdRequest(com.obrobex.admob.AdmobHelper.nativeBannerClassName, "h", adRequestList);
                    } else if (name.equals("a-n-r")) {
                        adRequest = findAdRequest(com.obrobex.admob.AdmobHelper.nativeBannerClassName, "r", adRequestList);
                    } else if (name.equals("f-b-h")) {
                        adRequest = findAdRequest(com.obrobex.fan.a.a, "h", adRequestList);
                    } else if (name.equals("f-b-r")) {
                        adRequest = findAdRequest(com.obrobex.fan.a.a, "r", adRequestList);
                    } else if (name.equals("f-n-h")) {
                        adRequest = findAdRequest(com.obrobex.fan.a.b_3, "h", adRequestList);
                    } else if (name.equals("f-n-r")) {
                        adRequest = findAdRequest(com.obrobex.fan.a.b_3, "r", adRequestList);
                    } else if (name.equals("alt")) {
                        adRequest = findAdRequest(com.obrobex.altamob.AltamobSdkInitializer.nativeBannerClassName, null, adRequestList);
                    } else if (name.equals("alt-init")) {
                        adRequest = findAdRequest(com.obrobex.altamob.AltamobSdkInitializer.nativeBannerClassName, null, adRequestList);
                        // The flag is set on the object held in the list. If plain "alt" also
                        // selects that entry, it carries the flag there too.
                        if (adRequest != null) {
                            adRequest.getConfig().getParams().putBoolean("only_init", true);
                        }
                    } else if (name.equals("du")) {
                        adRequest = findAdRequest(com.obrobex.baidu.DuAdNetworkInitializer.nativeBannerClassName, null, adRequestList);
                    } else if (name.equals("vk")) {
                        adRequest = findAdRequest(com.obrobex.vk.AdapterClassNames.nativeAdClassName, null, adRequestList);
                    } else if (name.equals("s")) {
                        adRequest = findAdRequest(com.obrobex.zjad.a.a, null, adRequestList);
                    } else {
                        adRequest = null;
                    }
                    if (adRequest != null) {
                        newList.add(adRequest);
                    }
                }
                // The list is replaced only after the whole array has been read. A malformed array
                // throws before this point, so the list keeps its old contents.
                adRequestList.clear();
                adRequestList.addAll(newList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return adRequestList;
    }


    public ADRequestList applySecondaryConfig(Context context, ADRequestList adRequestList) {
        String json = com.obrobex.baseadlib.a.a.m(context);
        return applySecondaryConfig(json, adRequestList);
    }

    /**
     * Recognises a narrower set than the primary config. For example, "a-b-h" is not handled here
     * and is dropped.
     */
    public ADRequestList applySecondaryConfig(String json, ADRequestList adRequestList) {
        if (json != null && !json.equals("")) {
            try {
                JSONArray adNameArray = new JSONArray(json);
                ArrayList<AdRequest> newList = new ArrayList<>();
                for (int i = 0; i < adNameArray.length(); i++) {
                    String name = adNameArray.getString(i);
                    AdRequest adRequest;
                    if (name.equals("a-n-h")) {
                        adRequest = findAdRequest(com.obrobex.admob.AdmobHelper.bannerClassName, "h", adRequestList);
                    } else if (name.equals("a-n-r")) {
                        adRequest = findAdRequest(com.obrobex.admob.AdmobHelper.bannerClassName, "r", adRequestList);
                    } else if (name.equals("f-n-h")) {
                        adRequest = findAdRequest(com.obrobex.fan.a.c, "h", adRequestList);
                    } else if (name.equals("f-n-r")) {
                        adRequest = findAdRequest(com.obrobex.fan.a.c, "r", adRequestList);
                    } else if (name.equals("alt")) {
                        adRequest = findAdRequest(com.obrobex.altamob.AltamobSdkInitializer.adListenerClassName, null, adRequestList);
                    } else if (name.equals("alt-init")) {
                        adRequest = findAdRequest(com.obrobex.altamob.AltamobSdkInitializer.adListenerClassName, null, adRequestList);
                        if (adRequest != null) {
                            adRequest.getConfig().getParams().putBoolean("only_init", true);
                        }
                    } else if (name.equals("du")) {
                        adRequest = findAdRequest(com.obrobex.baidu.DuAdNetworkInitializer.nativeCardClassName, null, adRequestList);
                    } else if (name.equals("vk")) {
                        adRequest = findAdRequest(com.obrobex.vk.AdapterClassNames.adapterClassName, null, adRequestList);
                    } else if (name.equals("s")) {
                        adRequest = findAdRequest(com.obrobex.zjad.a.b, null, adRequestList);
                    } else {
                        adRequest = null;
                    }
                    if (adRequest != null) {
                        newList.add(adRequest);
                    }
                }
                adRequestList.clear();
                adRequestList.addAll(newList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adRequestList;
    }

    public ADRequestList applyTertiaryConfig(Context context, ADRequestList adRequestList) {
        String json = com.obrobex.baseadlib.a.a.k(context);
        return applyTertiaryConfig(json, adRequestList);
    }

    /**
     * Only five names are recognised here. Anything else, including "alt" or "s", is dropped.
     */
    public ADRequestList applyTertiaryConfig(String json, ADRequestList adRequestList) {
        if (json != null && !json.equals("")) {
            try {
                JSONArray adNameArray = new JSONArray(json);
                ArrayList<AdRequest> newList = new ArrayList<>();
                for (int i = 0; i < adNameArray.length(); i++) {
                    String name = adNameArray.getString(i);
                    AdRequest adRequest;
                    if (name.equals("a-i-h")) {
                        adRequest = findAdRequest(com.obrobex.admob.AdmobHelper.nativeClassName, "h", adRequestList);
                    } else if (name.equals("a-i-r")) {
                        adRequest = findAdRequest(com.obrobex.admob.AdmobHelper.nativeClassName, "r", adRequestList);
                    } else if (name.equals("f-i-h")) {
                        adRequest = findAdRequest(com.obrobex.fan.a.d, "h", adRequestList);
                    } else if (name.equals("f-i-r")) {
                        adRequest = findAdRequest(com.obrobex.fan.a.d, "r", adRequestList);
                    } else if (name.equals("vk")) {
                        adRequest = findAdRequest(com.obrobex.vk.AdapterClassNames.interstitialAdClassName, null, adRequestList);
                    } else {
                        adRequest = null;
                    }
                    if (adRequest != null) {
                        newList.add(adRequest);
                    }
                }
                adRequestList.clear();
                adRequestList.addAll(newList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adRequestList;
    }

    /**
     * Returns the first entry whose getClassName() equals className and whose getCard() matches
     * card, or null if none does. Null and empty card are treated alike and match only entries with
     * an empty getCard(). A non-empty card needs an exact, case-sensitive match.
     */
    public AdRequest findAdRequest(String className, String card, ADRequestList adRequestList) {
        for (AdRequest adRequest : adRequestList) {
            if (adRequest.getClassName().equals(className)
                    && ((TextUtils.isEmpty(card) && TextUtils.isEmpty(adRequest.getCard()))
                    || !TextUtils.isEmpty(card) && !TextUtils.isEmpty(adRequest.getCard()) && card.equals(adRequest.getCard()))) {
                return adRequest;
            }
        }
        return null;
    }


}
