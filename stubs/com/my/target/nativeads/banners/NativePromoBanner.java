// Stand-in for myTarget SDK's com.my.target.nativeads.banners.NativePromoBanner (SDK not served):
// the texts and images of one loaded native ad.
package com.my.target.nativeads.banners;

import com.my.target.nativeads.models.ImageData;

public class NativePromoBanner {
    private final String title;
    private final String description;
    private final String ctaText;
    private final ImageData icon;
    private final ImageData image;

    public NativePromoBanner(String title, String description, String ctaText, ImageData icon, ImageData image) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.icon = icon;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public ImageData getIcon() {
        return icon;
    }

    public ImageData getImage() {
        return image;
    }
}
