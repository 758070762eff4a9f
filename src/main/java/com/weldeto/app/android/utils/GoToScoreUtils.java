/*
 * Gives the mine page this build's version code to compare with the version the server names;
 * PackageUtils does the lookup.
 */
package com.weldeto.app.android.utils;

import android.content.Context;

/**
 * Store-related checks of the mine page: the store entry is shown only for the version the server
 * names.
 */
public class GoToScoreUtils {

    /**
     * This build's versionCode, the same value PackageUtils reports.
     */
    public static int getAppVersionCode(Context context) {
        return PackageUtils.getAppVersionCode(context);
    }
}
