/*
 * Immutable entry for one source. MediationLoader creates the named class by reflection and passes
 * this request, which carries the placement id in its config, to that adapter's load.
 */
package com.obrobex.baseadlib.ads;

/**
 * One entry of an ADRequestList: the adapter class to create, its card variant ("h", "r" or none)
 * and its config.
 */
public class AdRequest {
    private final String className;
    private final String card;
    private final AdConfig config;

    public AdRequest(String className, String card, AdConfig config) {
        this.className = className;
        this.card = card;
        this.config = config;
    }

    /**
     * For entries with no card variant. getCard then returns null.
     */
    public AdRequest(String className, AdConfig config) {
        this(className, null, config);
    }

    public String getClassName() {
        return className;
    }

    public AdConfig getConfig() {
        return config;
    }

    public String getCard() {
        return card;
    }
}
