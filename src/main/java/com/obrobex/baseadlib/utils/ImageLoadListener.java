/*
 * The callback for ImageLoader.loadImage: either a decoded bitmap or a bare failure.
 */
package com.obrobex.baseadlib.utils;

import android.graphics.Bitmap;

/**
 * Result of ImageLoader.loadImage, on the main thread.
 */
public interface ImageLoadListener {
    void onLoaded(Bitmap bitmap);

    void onFailed();
}
