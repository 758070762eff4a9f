package com.weldeto.android.newliveroom.util;

import android.graphics.BitmapFactory;

/**
 * Reads picture facts without loading the picture.
 */
public class ImageUtil {

    /**
     * Width and height in pixels of the picture file at path, {0, 0} when it is no readable
     * picture.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
