/*
 * Decodes a file in two passes through BitmapFactory. The first pass reads only the size, and the
 * second does the real decode with a sample size chosen from it.
 */
package com.weldeto.app.android.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads pictures from local files (e.g. an image picked from the album to read a QR code from).
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * The picture at path, scaled down by powers of two until neither side exceeds 1280 pixels;
     * null when the path is empty or the file is no picture.
     */
    public static Bitmap getLoachBitmap(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: 4000x3000 ends at sampleSize 4, since 4000 / 2 = 2000 exceeds 1280 but 4000 / 4
        // = 1000 fits. A file that is no picture leaves outWidth and outHeight at -1, so the loop
        // ends at 1.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second decode returns null for a file that is no picture.
        return BitmapFactory.decodeFile(path, options);
    }
}
