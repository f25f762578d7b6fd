// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics for Android, not served
// by Maven Central): adds the tracker's own fields to each hit and writes it to the log (tag GAv4)
// instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    static final String TAG = "GAv4";
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        fields.put("&ate", enabled ? "1" : "0");
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(fields);
        hit.putAll(params);
        Log.v(TAG, "Hit: " + hit);
    }
}
