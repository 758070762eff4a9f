/*
 * Formats an amount so the dot and every character after it use a separate absolute text size.
 */
package com.weldeto.app.android.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

import com.weldeto.app.android.R

class SpannableStringUtil {
    companion object {
        fun getMoneyText(str: String, resId: Int = R.dimen.sp_15): SpannableStringBuilder {
            val dotIndex = str.indexOf(".")
            val sb = SpannableStringBuilder(str)
            if(dotIndex >= 0) {
                // For "12.50", dotIndex is 2 and the span covers ".50". Text without a dot is
                // returned unstyled.
                sb.setSpan(AbsoluteSizeSpan(ResourceUtil.readPx(resId).toInt()), dotIndex, str.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            return sb
        }
    }
}
