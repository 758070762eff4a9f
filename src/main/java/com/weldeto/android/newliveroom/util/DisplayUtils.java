package com.weldeto.android.newliveroom.util;

import android.content.Context;

/**
 * Converts between dp and pixels for the screen's density.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
