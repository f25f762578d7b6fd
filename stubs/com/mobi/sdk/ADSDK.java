// Stand-in for the Altamob SDK's com.mobi.sdk.ADSDK (SDK not served): the SDK's start-up, which
// loads need first.
package com.mobi.sdk;

import android.content.Context;

public class ADSDK {
    private static ADSDK instance;
    private boolean initialized;

    private ADSDK() {
    }

    public static synchronized ADSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ADSDK();
        }
        return instance;
    }

    public synchronized void init() {
        initialized = true;
    }

    synchronized boolean isInitialized() {
        return initialized;
    }
}
