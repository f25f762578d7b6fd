/*
 * Lazily created singleton of InterstitialManager. clearInstance drops it, so after close the next
 * getInstance returns a new manager with no ad loaded.
 */
package com.mellelia.ahlandcall.ads;

public class PrimaryInterstitial extends InterstitialManager{
    private static PrimaryInterstitial instance;

    public static synchronized PrimaryInterstitial getInstance() {
        if (instance == null) {
            instance = new PrimaryInterstitial();
        }
        return instance;
    }

    @Override
    public void clearInstance() {
        instance = null;
    }
}
