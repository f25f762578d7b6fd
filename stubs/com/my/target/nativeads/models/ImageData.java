// Stand-in for myTarget SDK's com.my.target.nativeads.models.ImageData (SDK not served): an image's URL,
// its size and, once loaded, its bitmap.
package com.my.target.nativeads.models;

import android.graphics.Bitmap;

public class ImageData {

    private final String url;
    private final int width;
    private final int height;
    private Bitmap data;

    public ImageData(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getData() {
        return data;
    }

    public void setData(Bitmap data) {
        this.data = data;
    }
}
