/*
 * Returns resources through the application's static context, so it works only once
 * MainApplication.context has been set.
 */
package com.tencent.liteav.demo.beauty.utils;

import android.content.res.Resources;

import com.weldeto.app.android.MainApplication;

/**
 * Reach to the app's resources from code that holds no context (the square feed's rows).
 */
public class ResourceUtils {
    public static Resources getResources() {
        return MainApplication.context.getResources();
    }
}
