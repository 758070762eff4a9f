/*
 * Runs initPermission only once the camera, audio, storage and vibrate permissions are all
 * granted, asking for missing ones under request code 0.
 */
package com.weldeto.app.android.fragment.liveRoom

import permissions.dispatcher.PermissionUtils

private const val REQUEST_INITPERMISSION = 0

private val PERMISSION_INITPERMISSION = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.VIBRATE")

fun LiveRoomFragment.initPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_INITPERMISSION)) {
        initPermission()
    } else {
        // The fragment must pass its permission result to onRequestPermissionsResult below, or
        // initPermission never runs.
        requestPermissions(PERMISSION_INITPERMISSION, REQUEST_INITPERMISSION)
    }
}

fun LiveRoomFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INITPERMISSION -> {
            // A single denied permission leaves initPermission uncalled, with no separate denial
            // handling.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                initPermission()
            }
        }
    }
}
