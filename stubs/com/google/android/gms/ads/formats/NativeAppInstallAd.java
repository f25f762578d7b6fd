// Stand-in for Google Mobile Ads (play-services-ads, not served): a native app-install ad (the
// placeholder one: headline, body, call to action, a blank icon).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.Placeholder;

public class NativeAppInstallAd extends NativeAd {
    private final Image icon = blankImage();

    public NativeAppInstallAd() {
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

    public Image getIcon() {
        return icon;
    }

    /**
     * Does nothing here, while the SDK's destroy releases the ad's resources.
     */
    public void destroy() {
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
