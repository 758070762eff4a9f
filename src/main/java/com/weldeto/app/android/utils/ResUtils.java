/*
 * Gives colour lookups that need no Context, using the application context; ContextCompat keeps
 * them working on older API levels.
 */
package com.weldeto.app.android.utils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Resource look-ups against the application context.
 */
public class ResUtils {

    /**
     * The colour value of a colour resource id.
     */
    public static int getColor(int colorResId) {
        return ContextCompat.getColor(Utils.getApp(), colorResId);
    }
}
