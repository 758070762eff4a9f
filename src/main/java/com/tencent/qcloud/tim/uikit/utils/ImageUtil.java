/*
 * Shrinks a bitmap by re-encoding it as JPEG at falling quality until it fits a size target, then
 * decodes the result back into a bitmap.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class ImageUtil {

    /** 压缩后的目标大小（字节） */
    private static final int MAX_SIZE = 100 * 1024;

    /**
     * 按 JPEG 质量压缩：从 100 开始每次降 10，直到不超过 100KB（最低 10），返回压缩后的图片
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Tries 100, 90, … down to 10. If quality 100 gives 300 KB, 90 gives 150 KB and 80 gives
        // 95 KB, the loop stops at 80. At 10 it stops even if the result is still over 100 KB.
        while (out.size() > MAX_SIZE && quality > 10) {
            // Emptying the stream means each attempt's size is measured on its own.
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // If decoding fails, the input bitmap is returned unchanged.
        return bitmap != null ? bitmap : image;
    }
}
