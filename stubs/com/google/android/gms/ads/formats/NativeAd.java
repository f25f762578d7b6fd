// Stand-in for Google Mobile Ads (play-services-ads, not served): the common part of native ads: an
// image, given as a drawable.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    static Image blankImage() {
        return new Image() {
            private final Drawable drawable = com.google.android.gms.ads.Placeholder.blankImage();

            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }
}
