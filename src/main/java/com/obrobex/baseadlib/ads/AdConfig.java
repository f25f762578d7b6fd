/*
 * Pairs a source's placement id with a Bundle of extra parameters. The Bundle starts empty.
 */
package com.obrobex.baseadlib.ads;

import android.os.Bundle;

/**
 * One ad source's placement id and its extra parameters ("layout_id", "only_init", "ids").
 */
public class AdConfig {
    private final String id;
    private final Bundle params = new Bundle();

    public AdConfig(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the live Bundle, so adding to it changes this config.
     */
    public Bundle getParams() {
        return params;
    }
}
