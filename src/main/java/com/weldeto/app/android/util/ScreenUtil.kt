/*
 * Converts dp to px with the system density: at density 3, 16dp gives 48px.
 */
package com.weldeto.app.android.util

import android.content.res.Resources

object ScreenUtil {
    /**
     * dp 转 px，按系统屏幕密度
     */
    fun dip2px(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }
}
