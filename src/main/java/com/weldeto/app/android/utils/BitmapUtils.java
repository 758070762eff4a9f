/*
 * Renders views into ARGB_8888 bitmaps and saves bitmaps as quality-100 JPEGs. Saving runs
 * saveToLocal, then saveToLocals, then addToAlbum. The file is first written to the ALBUM_DIR
 * folder of the app's external pictures directory, or of internal files when external storage is
 * absent. It is then registered with the media store. On Android 10 and later, the bytes are
 * copied into a new entry under Pictures/ALBUM_DIR; on earlier versions, the entry points at the
 * written file's path.
 */
package com.weldeto.app.android.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Posters and QR cards: drawing a view into a bitmap and saving a bitmap as a picture.
 */
public class BitmapUtils {

    /** Folder of the saved pictures, in the app's pictures directory and in the photo album. */
    private static final String ALBUM_DIR = "weldeto";

    /**
     * The view as it is drawn now, at its laid-out size; null while the view has no size.
     */
    public static Bitmap getViewBit(View view) {
        // Before layout the width or height is 0, and Bitmap.createBitmap throws on a zero size,
        // hence the early null.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view is drawn in its current state, without being measured or laid out again.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The view drawn at the given size in pixels: it is measured and laid out at exactly that
     * size first, so it may be a view that is not on screen (e.g. a poster layout).
     */
    public static Bitmap getViewBitmap(View view, int width, int height) {
        // EXACTLY forces the given size whatever the view's layout params say. Without measure and
        // layout, a detached view would have zero size and draw nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the picture (see saveToLocals) and tells the user "保存成功".
     *
     * @throws IOException when there is no bitmap or it cannot be written
     */
    public static void saveToLocal(Bitmap bitmap, Context context) throws IOException {
        saveToLocals(bitmap, context);
        ToastUtils.showToast(context, "保存成功");
    }

    /**
     * Writes the bitmap as a JPEG file into the app's pictures directory and adds a copy to the
     * photo album, without telling the user.
     *
     * @return the path of the written file (the share screens pass it on as the image)
     * @throws IOException when there is no bitmap or it cannot be written
     */
    public static String saveToLocals(Bitmap bitmap, Context context) throws IOException {
        if (bitmap == null) {
            throw new IOException("no picture to save");
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable; the internal
            // folder keeps saving possible then.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir = new File(dir, ALBUM_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // A false result from compress becomes an IOException, so both saveToLocal and
            // DonwloadSaveImg report the failure.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot encode the picture");
            }
        }
        // A null media store insert returns quietly and this path is still returned; a failed byte
        // copy throws instead.
        addToAlbum(context, file);
        return file.getAbsolutePath();
    }

    /**
     * Copies the file into the shared photo album through the media store; where the store takes
     * nothing (no media provider), the picture stays only in the app's directory.
     */
    private static void addToAlbum(Context context, File file) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + ALBUM_DIR);
        } else {
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Before Android 10, the DATA column already names the written file, so no bytes are
        // copied. A null Uri means the store took nothing.
        if (uri == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file. The 8 KB buffer streams the JPEG without
            // holding it whole in memory.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
