/*
 * Starts a repeating vibration pattern, and cancelVibrate stops it.
 */
package com.weldeto.app.android.util

import com.blankj.utilcode.util.VibrateUtils

object VibrateUtil {
    fun singleVibrate(){
        // Repeat index 1 replays the pattern from its second entry until the vibration is
        // cancelled.
        VibrateUtils.vibrate(longArrayOf(500, 2000, 1000), 1)
    }

    fun cancelVibrate(){
        VibrateUtils.cancel()
    }
}
