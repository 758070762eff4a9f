/*
 * Turns a picked or cropped Uri into a readable file path. getPath tries the cheap routes first:
 * the path of a file Uri, then the media store's DATA column if that file can be read. Only after
 * both does it fall back to getFilePathForN, which streams the content into the cache directory.
 * Both column lookups go through queryString, which reads one column of the first row and turns
 * any provider error into null.
 */
package com.weldeto.app.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File paths for the Uris the camera, album and crop screens hand back, so the picture can be
 * uploaded from a path.
 */
public class GetPathFromUri {

    /**
     * The path behind a Uri: a file Uri gives its path; a content Uri gives the media store's file
     * path when it has one, else a copy made by getFilePathForN. Null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is treated as a bare path, e.g. "/sdcard/a.jpg" gives itself.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = queryDataColumn(context, uri);
        // DATA may name a path the app is not allowed to open directly, so the path is used only
        // if it can be read; otherwise the content is copied.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return getFilePathForN(context, uri);
    }

    /**
     * Copies what a Uri points to into the app's cache (keeping its display name) and returns the
     * copy's path; a file Uri gives its own path. Since Android N a content Uri need not have a
     * readable path, so the upload reads the copy. Null when the content cannot be read.
     */
    public static String getFilePathForN(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = queryDisplayName(context, uri);
        // Providers may leave out the display name; a timestamp name still lets the copy go ahead,
        // though it has no extension.
        if (name == null || name.isEmpty()) {
            name = "file_" + System.currentTimeMillis();
        }
        // All copies share one cache folder, so a later copy with the same display name overwrites
        // the earlier one.
        File dir = new File(context.getCacheDir(), "uri_copies");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        // new File(name).getName() keeps only the last path segment, so a display name containing
        // '/' still lands directly in uri_copies.
        File copy = new File(dir, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // A null stream means the provider had nothing to open, and it is reported as null
            // like the other failures.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * MediaColumns.DATA is deprecated, hence the suppression; it serves only as a first attempt,
     * and getPath checks the result before using it.
     */
    @SuppressWarnings("deprecation")
    private static String queryDataColumn(Context context, Uri uri) {
        return queryString(context, uri, MediaStore.MediaColumns.DATA);
    }

    private static String queryDisplayName(Context context, Uri uri) {
        return queryString(context, uri, OpenableColumns.DISPLAY_NAME);
    }

    private static String queryString(Context context, Uri uri, String column) {
        // The projection asks for just the wanted column, and try-with-resources closes the
        // cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider leaves the column out of its result,
                // which counts as no value.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // the provider does not know this column
        }
        // Null stands alike for no cursor, no rows, a missing column and a provider error.
        return null;
    }
}
