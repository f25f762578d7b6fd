// Stand-in for the Mobvista SDK's com.mobvista.msdk.MobVistaSDK (SDK not served): init with an app
// id and key, and preload of app-wall units (remembered; a preload before init is ignored).
package com.mobvista.msdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MobVistaSDK {
    private boolean initialized;
    private final Set<String> preloadedUnits = new HashSet<>();

    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public synchronized void init(Map<String, String> configuration, Context context) {
        if (configuration == null || TextUtils.isEmpty(configuration.get("appId"))
                || TextUtils.isEmpty(configuration.get("appKey"))) {
            throw new IllegalArgumentException("Mobvista app id and key are needed");
        }
        initialized = true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Unlike the real SDK, preload only records the unit id here and fetches no offers.
     */
    public synchronized void preload(Map<String, Object> properties) {
        Object unitId = properties == null ? null : properties.get("unit_id");
        if (!initialized || unitId == null) {
            Log.w("MobVistaSDK", "preload ignored: SDK not initialised or no unit id");
            return;
        }
        preloadedUnits.add(unitId.toString());
    }

    public synchronized boolean isPreloaded(String unitId) {
        return preloadedUnits.contains(unitId);
    }
}
