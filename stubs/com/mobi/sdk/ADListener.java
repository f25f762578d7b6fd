// Stand-in for the Altamob SDK's com.mobi.sdk.ADListener (SDK not served): the result of an
// ADNatived load and the ad's clicks and shows.
package com.mobi.sdk;

import java.util.List;

public interface ADListener {
    void onLoaded(List<AD> ads, String placementId);

    void onError(ADError error, String placementId);

    void onClick(AD ad, String placementId);

    void onShowed(AD ad, String placementId);
}
