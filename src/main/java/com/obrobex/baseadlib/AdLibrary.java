/*
 * Keeps the app's config and fetches the ad-source order in the background. init stores the config
 * and, when a server URL is set, starts a thread that runs fetchOrder. fetchOrder downloads and
 * parses the answer, and saveOrder writes each list to preferences under its key. getOrder reads
 * those lists back for AdSourceOrder, so nothing is available to it until a fetch has succeeded at
 * least once.
 */
package com.obrobex.baseadlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obrobex.baseadlib.utils.AdLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Entry point of the ad library. init keeps the config and fetches the ad-source order from the
 * config's server in the background; the lists it answers with are cached in preferences and read
 * back through AdSourceOrder.
 */
public class AdLibrary {
    /**
     * Name of the preferences file that holds the cached lists. saveOrder writes it and getOrder
     * reads it.
     */
    static final String PREFS = "baseadlib";
    /** Keys of the server's answer and of the cache: the banner, card and interstitial lists. */
    public static final String KEY_BANNER = "banner";
    public static final String KEY_NATIVE = "native";
    public static final String KEY_INTERSTITIAL = "interstitial";

    /**
     * Replaced on every init, null included, and returned by getConfig.
     */
    private static AdLibConfig config;

    public static synchronized void init(Context context, AdLibConfig adLibConfig) {
        config = adLibConfig;
        // With no config or no server URL, nothing is fetched, and any lists cached before stay in
        // use.
        if (adLibConfig == null || TextUtils.isEmpty(adLibConfig.serverUrl)) {
            return;
        }
        // The thread holds the application context, not the caller's context.
        final Context appContext = context.getApplicationContext();
        final String serverUrl = adLibConfig.serverUrl;
        // The network call runs off the calling thread, so init returns before the order is known.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchOrder(appContext, serverUrl);
            }
        }, "AdLibraryConfig").start();
    }

    public static synchronized AdLibConfig getConfig() {
        return config;
    }

    /**
     * Reads a JSON object such as {"banner":["vk","du"],"native":[...],"interstitial":[...]} and
     * caches each list it holds. A failed fetch keeps what was cached before.
     */
    static void fetchOrder(Context context, String serverUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            // Ten-second limits for connecting and for each read, so a server that stalls ends the
            // fetch.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any answer other than 200 leaves the cache as it was.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The whole body is decoded as UTF-8 and parsed as one object. Malformed JSON throws,
            // and the catch logs it.
            saveOrder(context, new JSONObject(out.toString("UTF-8")));
        } catch (Throwable t) {
            AdLogger.getInstance().logThrowable(context, t);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static void saveOrder(Context context, JSONObject answer) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        for (String key : new String[]{KEY_BANNER, KEY_NATIVE, KEY_INTERSTITIAL}) {
            // A key that is missing from the answer, or that holds no array, is skipped, so its
            // earlier cached list remains.
            JSONArray list = answer.optJSONArray(key);
            if (list != null) {
                editor.putString(key, list.toString());
            }
        }
        // apply writes the changes asynchronously.
        editor.apply();
    }

    /** The cached list for key, or null when the server has not given one. */
    public static String getOrder(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }
}
