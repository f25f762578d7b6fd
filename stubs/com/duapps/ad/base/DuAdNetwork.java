// Stand-in for the DU ad SDK's com.duapps.ad.base.DuAdNetwork (SDK not served): start-up with a
// JSON config {"native":[{"pid":"..."}],...} naming the placement ids that may load.
package com.duapps.ad.base;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class DuAdNetwork {
    private static final Set<Integer> nativePids = new HashSet<>();

    public static synchronized void init(Context context, String config) {
        nativePids.clear();
        try {
            JSONArray natives = new JSONObject(config).optJSONArray("native");
            for (int i = 0; natives != null && i < natives.length(); i++) {
                nativePids.add(Integer.parseInt(natives.getJSONObject(i).getString("pid")));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad DuAdNetwork config: " + config, e);
        }
    }

    public static synchronized boolean isNativePid(int pid) {
        return nativePids.contains(pid);
    }
}
