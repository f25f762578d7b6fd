// Stand-in for Google Mobile Ads (play-services-ads, not served): a native content ad (the placeholder
// one: headline, body, call to action, a blank logo).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.Placeholder;

public class NativeContentAd extends NativeAd {
    private final Image logo = blankImage();

    public NativeContentAd() {
    }

    public CharSequence getHeadline() {
        return Placeholder.HEADLINE;
    }

    public CharSequence getBody() {
        return Placeholder.BODY;
    }

    public CharSequence getCallToAction() {
        return Placeholder.CALL_TO_ACTION;
    }

    public Image getLogo() {
        return logo;
    }

    /**
     * Does nothing here, while the SDK's destroy releases the ad's resources.
     */
    public void destroy() {
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
