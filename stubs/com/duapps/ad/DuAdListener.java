// Stand-in for the DU ad SDK's com.duapps.ad.DuAdListener (SDK not served).
package com.duapps.ad;

public interface DuAdListener {
    void onError(DuNativeAd ad, AdError error);

    void onAdLoaded(DuNativeAd ad);

    void onClick(DuNativeAd ad);
}
