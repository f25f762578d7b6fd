// Stand-in for myTarget SDK's com.my.target.core.models.banners.PromoBanner (SDK not served): one promo
// card's content as the carousel adapters read it.
package com.my.target.core.models.banners;

import com.my.target.core.models.ClickArea;
import com.my.target.nativeads.models.ImageData;

public class PromoBanner {

    private ImageData image;
    private String title;
    private String description;
    private String ctaText;
    private String domain;
    /** "web" for a site (the card shows its domain), otherwise a store app (the card shows its rating). */
    private String navigationType;
    private float rating;
    private ClickArea clickArea = ClickArea.ALL;

    public ImageData getImage() {
        return image;
    }

    public void setImage(ImageData image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(String navigationType) {
        this.navigationType = navigationType;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public ClickArea getClickArea() {
        return clickArea;
    }

    public void setClickArea(ClickArea clickArea) {
        this.clickArea = clickArea;
    }
}
