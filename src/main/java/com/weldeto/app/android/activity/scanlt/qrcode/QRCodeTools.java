package com.weldeto.app.android.activity.scanlt.qrcode;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for the scan screen.
 */
public class QRCodeTools {

    /**
     * Whether the device has any camera.
     */
    public static boolean checkCameraHardware(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
