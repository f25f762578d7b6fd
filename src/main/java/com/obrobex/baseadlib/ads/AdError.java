/*
 * Immutable message holder. toString returns the message, so it prints as-is in log strings.
 */
package com.obrobex.baseadlib.ads;

/**
 * Why an ad source gave no ad.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
