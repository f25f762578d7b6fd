/*
 * Downloads an image URL on a shared pool of two worker threads, reads the whole body into memory,
 * decodes it, and posts the result to the listener through a main-looper Handler. Every call that
 * has a listener gets exactly one callback, and it always runs on the main thread, even when the
 * URL is empty. Icons are subsampled before decoding, while other images are decoded at full size.
 */
package com.obrobex.baseadlib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches an ad's image off the main thread and hands the bitmap back on the main thread. Icons
 * are decoded at the smallest power-of-two scale that keeps both sides at least ICON_SIZE pixels.
 */
public class ImageLoader {
    static final int ICON_SIZE = 256;
    /**
     * A fixed pool of two threads, so at most two downloads run at once and any further requests
     * wait in the executor's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void loadImage(Activity activity, final String url, final ImageLoadListener listener, final boolean icon) {
        // A null listener means there is nothing to report to, so no download starts.
        if (listener == null) {
            return;
        }
        // An empty or null URL is still reported as a failure through deliver, so the listener
        // hears about it asynchronously on the main thread, the same as for a failed download.
        if (TextUtils.isEmpty(url)) {
            deliver(listener, null);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(url).openStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    // With maxSize 0, decode skips subsampling, so non-icon images come back at
                    // full size.
                    bitmap = decode(out.toByteArray(), icon ? ICON_SIZE : 0);
                } catch (Throwable t) {
                    AdLogger.getInstance().logThrowable(null, t);
                }
                deliver(listener, bitmap);
            }
        });
    }

    /**
     * Reads only the bounds first, then picks the largest power-of-two inSampleSize for which both
     * halved sides still reach maxSize. For example, 1000x600 with maxSize 256 gives sample 2 (500
     * and 300 both reach 256, but 250 does not), and 2048x2048 gives sample 8, which decodes to
     * 256x256. If the bounds can't be read, the sizes never reach maxSize, so sample stays 1, and
     * an undecodable array then yields null.
     */
    static Bitmap decode(byte[] data, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSize > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= maxSize && options.outHeight / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            // A fresh Options is needed because the one above still has inJustDecodeBounds set,
            // and with it the second decode would return no bitmap.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * A null bitmap is turned into onFailed, so listeners never receive a null Bitmap.
     */
    private static void deliver(final ImageLoadListener listener, final Bitmap bitmap) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    listener.onLoaded(bitmap);
                } else {
                    listener.onFailed();
                }
            }
        });
    }
}
