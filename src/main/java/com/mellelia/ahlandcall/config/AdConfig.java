/*
 * Lazily created single instance. getInstance is synchronized, so threads racing on the first call
 * still share one object.
 */
package com.mellelia.ahlandcall.config;

/**
 * Process-wide ad settings holder kept by BaseActivity. It carries no values of its own yet.
 */
public class AdConfig {

    private static AdConfig instance;

    private AdConfig() {
    }

    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }
}
