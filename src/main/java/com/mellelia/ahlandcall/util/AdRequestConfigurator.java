/*
 * Each apply method parses a JSON array of names, maps every recognised name to a network class
 * name plus an optional card tag, and looks up the matching entry with findAdRequest. It then
 * rebuilds the caller's list in place in JSON order. The Context overloads only read the stored
 * order string from AdSourceOrder and delegate. Entries the JSON does not name are dropped, and
 * unknown names or names with no matching entry are skipped. A name repeated in the JSON adds the
 * same entry object twice.
 */
package com.mellelia.ahlandcall.util;

import android.content.Context;
import android.text.TextUtils;

import com.obrobex.admob.AdmobHelper;
import com.obrobex.altamob.AltamobSdkInitializer;
import com.obrobex.baidu.DuAdNetworkInitializer;
import com.obrobex.baseadlib.AdSourceOrder;
import com.obrobex.baseadlib.ads.ADRequestList;
import com.obrobex.baseadlib.ads.AdRequest;
import com.obrobex.fan.FanClassNames;
import com.obrobex.vk.AdapterClassNames;
import com.obrobex.zjad.ZjadClassNames;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Reorders and filters an ADRequestList using a JSON array of names. The banner, native and
 * interstitial orders differ only in which names they recognise and which constants they map to.
 */
public class AdRequestConfigurator {

    /**
     * Reads the saved banner order for this context and applies it with the String overload.
     */
    public ADRequestList applyBannerOrder(Context context, ADRequestList adRequestList) {
        String json = AdSourceOrder.getBannerOrder(context);
        return applyBannerOrder(json, adRequestList);
    }

    /**
     * Returns the same list object it was given, either reordered and filtered or untouched.
     */
    public ADRequestList applyBannerOrder(String json, ADRequestList adRequestList) {
        // A null or empty string leaves the list as it is, but "[]" is non-empty and empties it.
        if (json != null && !json.equals("")) {
            try {
                JSONArray adNameArray = new JSONArray(json);
                // Matches are collected separately because findAdRequest keeps scanning
                // adRequestList, which must stay complete until every name has been resolved.
                ArrayList<AdRequest> newList = new ArrayList<>();
                for (int i = 0; i < adNameArray.length(); i++) {
                    String name = adNameArray.getString(i);
                    AdRequest adRequest;
                    // Example: with the list [admob banner "h", fan banner "h", du native] and
                    // JSON ["f-b-h","du","x"], the result is [fan banner "h", du native]; the
                    // admob entry is dropped and "x" is ignored.
                    if (name.equals("a-b-h")) {
                        adRequest = findAdRequest(AdmobHelper.bannerClassName, "h", adRequestList);
                    } else if (name.equals("a-b-r")) {
                        adRequest = findAdRequest(AdmobHelper.bannerClassName, "r", adRequestList);
                    } else if (name.equals("a-n-h")) {
                        adRequest = findAdRequest(AdmobHelper.nativeBannerClassName, "h", adRequestList);
                    } else if (name.equals("a-n-r")) {
                        adRequest = findAdRequest(AdmobHelper.nativeBannerClassName, "r", adRequestList);
                    } else if (name.equals("f-b-h")) {
                        adRequest = findAdRequest(FanClassNames.bannerClassName, "h", adRequestList);
                    } else if (name.equals("f-b-r")) {
                        adRequest = findAdRequest(FanClassNames.bannerClassName, "r", adRequestList);
                    } else if (name.equals("f-n-h")) {
                        adRequest = findAdRequest(FanClassNames.nativeBannerClassName, "h", adRequestList);
                    } else if (name.equals("f-n-r")) {
                        adRequest = findAdRequest(FanClassNames.nativeBannerClassName, "r", adRequestList);
                    } else if (name.equals("alt")) {
                        // A null card matches only entries whose card is empty.
                        adRequest = findAdRequest(AltamobSdkInitializer.nativeBannerClassName, null, adRequestList);
                    } else if (name.equals("alt-init")) {
                        // Resolves the same entry as "alt" but sets only_init on that entry's own
                        // config params, so the flag stays on the object after this call. If both
                        // "alt" and "alt-init" appear, the one entry is added twice and carries
                        // the flag in both places.
                        adRequest = findAdRequest(AltamobSdkInitializer.nativeBannerClassName, null, adRequestList);
                        if (adRequest != null) {
                            adRequest.getConfig().getParams().putBoolean("only_init", true);
                        }
                    } else if (name.equals("du")) {
                        adRequest = findAdRequest(DuAdNetworkInitializer.nativeBannerClassName, null, adRequestList);
                    } else if (name.equals("vk")) {
                        adRequest = findAdRequest(AdapterClassNames.nativeBannerClassName, null, adRequestList);
                    } else if (name.equals("s")) {
                        adRequest = findAdRequest(ZjadClassNames.nativeBannerClassName, null, adRequestList);
                    } else {
                        adRequest = null;
                    }
                    // Unresolved names add nothing, so the result can be shorter than the JSON
                    // array, or empty.
                    if (adRequest != null) {
                        newList.add(adRequest);
                    }
                }
                // Clearing and refilling keeps the caller's list instance, so other holders of
                // that reference see the new order.
                adRequestList.clear();
                adRequestList.addAll(newList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return adRequestList;
    }


    /**
     * Reads the saved native order for this context and applies it with the String overload.
     */
    public ADRequestList applyNativeOrder(Context context, ADRequestList adRequestList) {
        String json = AdSourceOrder.getNativeOrder(context);
        return applyNativeOrder(json, adRequestList);
    }

    /**
     * Same algorithm as applyBannerOrder, with a different name table.
     */
    public ADRequestList applyNativeOrder(String json, ADRequestList adRequestList) {
        if (json != null && !json.equals("")) {
            try {
                JSONArray adNameArray = new JSONArray(json);
                ArrayList<AdRequest> newList = new ArrayList<>();
                for (int i = 0; i < adNameArray.length(); i++) {
                    String name = adNameArray.getString(i);
                    AdRequest adRequest;
                    // Only the native-card class names are used here, so banner names such as
                    // "a-b-h" fall to the else branch and are dropped.
                    if (name.equals("a-n-h")) {
                        adRequest = findAdRequest(AdmobHelper.nativeCardClassName, "h", adRequestList);
                    } else if (name.equals("a-n-r")) {
                        adRequest = findAdRequest(AdmobHelper.nativeCardClassName, "r", adRequestList);
                    } else if (name.equals("f-n-h")) {
                        adRequest = findAdRequest(FanClassNames.nativeCardClassName, "h", adRequestList);
                    } else if (name.equals("f-n-r")) {
                        adRequest = findAdRequest(FanClassNames.nativeCardClassName, "r", adRequestList);
                    } else if (name.equals("alt")) {
                        adRequest = findAdRequest(AltamobSdkInitializer.nativeCardClassName, null, adRequestList);
                    } else if (name.equals("alt-init")) {
                        // Works like the banner "alt-init" branch: it flags the shared entry in
                        // place.
                        adRequest = findAdRequest(AltamobSdkInitializer.nativeCardClassName, null, adRequestList);
                        if (adRequest != null) {
                            adRequest.getConfig().getParams().putBoolean("only_init", true);
                        }
                    } else if (name.equals("du")) {
                        adRequest = findAdRequest(DuAdNetworkInitializer.nativeCardClassName, null, adRequestList);
                    } else if (name.equals("vk")) {
                        adRequest = findAdRequest(AdapterClassNames.nativeCardClassName, null, adRequestList);
                    } else if (name.equals("s")) {
                        adRequest = findAdRequest(ZjadClassNames.nativeCardClassName, null, adRequestList);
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
     * Reads the saved interstitial order for this context and applies it with the String overload.
     */
    public ADRequestList applyInterstitialOrder(Context context, ADRequestList adRequestList) {
        String json = AdSourceOrder.getInterstitialOrder(context);
        return applyInterstitialOrder(json, adRequestList);
    }

    /**
     * Same algorithm as the other two orders, but only five names are recognised.
     */
    public ADRequestList applyInterstitialOrder(String json, ADRequestList adRequestList) {
        if (json != null && !json.equals("")) {
            try {
                JSONArray adNameArray = new JSONArray(json);
                ArrayList<AdRequest> newList = new ArrayList<>();
                for (int i = 0; i < adNameArray.length(); i++) {
                    String name = adNameArray.getString(i);
                    AdRequest adRequest;
                    // "alt", "du" and "s" have no branch here, so any entry they would name is
                    // dropped from the rebuilt list.
                    if (name.equals("a-i-h")) {
                        adRequest = findAdRequest(AdmobHelper.interstitialClassName, "h", adRequestList);
                    } else if (name.equals("a-i-r")) {
                        adRequest = findAdRequest(AdmobHelper.interstitialClassName, "r", adRequestList);
                    } else if (name.equals("f-i-h")) {
                        adRequest = findAdRequest(FanClassNames.interstitialClassName, "h", adRequestList);
                    } else if (name.equals("f-i-r")) {
                        adRequest = findAdRequest(FanClassNames.interstitialClassName, "r", adRequestList);
                    } else if (name.equals("vk")) {
                        adRequest = findAdRequest(AdapterClassNames.interstitialAdClassName, null, adRequestList);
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
        // The scan follows list order and the first match wins, so when two entries share class
        // and card the later one is never picked.
        for (AdRequest adRequest : adRequestList) {
            // Examples: card "h" matches an entry with card "h"; card null matches an entry with
            // card ""; card "h" never matches an entry with a null or empty card. A null className
            // matches nothing.
            if (adRequest.getClassName().equals(className)
                    && ((TextUtils.isEmpty(card) && TextUtils.isEmpty(adRequest.getCard()))
                    || !TextUtils.isEmpty(card) && !TextUtils.isEmpty(adRequest.getCard()) && card.equals(adRequest.getCard()))) {
                return adRequest;
            }
        }
        return null;
    }


}
