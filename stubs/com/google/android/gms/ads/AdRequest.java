// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad request (no targeting) and the
// error codes that failed loads report.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
