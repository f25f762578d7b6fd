// Stand-in for Google Mobile Ads (play-services-ads, not served): the size of a banner AdView; a
// load needs one.
package com.google.android.gms.ads;

public final class AdSize {
    /** The 320x50 banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
