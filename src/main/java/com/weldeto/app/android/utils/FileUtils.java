/*
 * Builds File objects for download targets under the app's own storage. It falls back from the
 * external files directory to the internal one and makes sure the named folder exists first.
 */
package com.weldeto.app.android.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Places for downloaded documents (e.g. the word files the contract and demo screens open).
 */
public class FileUtils {

    /**
     * A file named fileName in the folder dirName of the app's external files directory (the
     * internal files directory when there is no external storage). The folder is created; the
     * file itself is not, so a download can be written to its path.
     */
    public static File createFile(String fileName, String dirName) {
        Context context = Utils.getApp();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        // Example: createFile("a.docx", "docs") gives <files dir>/docs/a.docx; a file already at
        // that path is left as it is until the download writes over it.
        return new File(dir, fileName);
    }
}
