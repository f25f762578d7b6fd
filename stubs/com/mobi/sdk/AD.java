// Stand-in for the Altamob SDK's com.mobi.sdk.AD (SDK not served): one loaded native ad's texts
// and image URLs (the placeholder ad has no images).
package com.mobi.sdk;

public class AD {
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String coverUrl;

    AD(String title, String desc, String iconUrl, String coverUrl) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon_url() {
        return iconUrl;
    }

    public String getCover_url() {
        return coverUrl;
    }
}
