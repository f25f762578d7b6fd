/*
 * Single hook run when an interstitial closes, called from InterstitialListener.onAdClose.
 */
package com.mellelia.ahlandcall.ads;

public interface AdCallback {
    void onFinished();
}
