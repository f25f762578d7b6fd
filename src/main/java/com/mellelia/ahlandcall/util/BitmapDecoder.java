package com.mellelia.ahlandcall.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

    /** Decodes a bitmap from a file path, down-sampled by powers of two against the given width/height. */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options bopt = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixel data.
        bopt.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, bopt);
        int rawWidth = bopt.outWidth;
        int rawHeight = bopt.outHeight;
        int inSampleSize = 1;
        // The largest power of two that keeps both sides at least the requested size. Example: a
        // 4000x3000 image with a 1000x750 request ends the loop at 4, decoding to 1000x750.
        while (rawWidth / (inSampleSize * 2) >= reqWidth && rawHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        bopt.inJustDecodeBounds = false;
        bopt.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(path, bopt);
    }
}
