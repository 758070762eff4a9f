/*
 * Checks and requests the camera and storage permissions as one group, and creates file Uris for
 * new pictures.
 */
package com.weldeto.app.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Camera and crop helpers of the settle-in and release screens.
 */
public class CameraUtils {

    /** Request code of the permission request made by permission(). */
    public static final int REQUEST_CAMERA_PERMISSION = 0x101;

    /**
     * One missing entry triggers a request for all three. The answer arrives in the activity's
     * onRequestPermissionsResult with REQUEST_CAMERA_PERMISSION.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * True when the camera and storage permissions are granted. Otherwise asks the user for the
     * missing ones and returns false, so the caller shows its hint and the user taps again after
     * granting.
     */
    public static boolean permission(Activity activity) {
        // The loop stops at the first missing permission, since one is enough to ask again.
        boolean granted = true;
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (!granted) {
            // The request is asynchronous, so false is returned at once, before the user answers.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CAMERA_PERMISSION);
        }
        return granted;
    }

    /**
     * A file Uri for a new picture ("IMG_<time>.jpg" in the app's pictures directory), where the
     * crop screen writes its result and GetPathFromUri.getPath reads it back.
     */
    public static Uri createImagePathUri(Activity activity) {
        // Same fallback as BitmapUtils: internal files are used when external storage is not
        // available.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        // Only a name is created here; the file does not exist until something writes to this Uri.
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
    }
}
