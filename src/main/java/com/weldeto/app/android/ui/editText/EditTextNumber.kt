/*
 * Checks every edit by building the text it would produce and accepting it only if that whole
 * result is a valid amount; the attributes are read once in init, and the input type and filter
 * follow from decimal.
 */
package com.weldeto.app.android.ui.editText

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.weldeto.app.android.R

/**
 * Amount input (e.g. a custom reward): digits with at most `decimal` places after the point
 * (attribute decimal, default 2; 0 allows whole numbers only) and no value above `max`
 * (attribute max, default no limit). A point typed first becomes "0.".
 */
class EditTextNumber(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private val decimal: Int
    private val max: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EditTextNumber)
        decimal = a.getInt(R.styleable.EditTextNumber_decimal, 2)
        max = a.getFloat(R.styleable.EditTextNumber_max, Float.MAX_VALUE)
        a.recycle()
        inputType = if (decimal > 0) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
        filters = arrayOf<InputFilter>(NumberFilter())
    }

    private inner class NumberFilter : InputFilter {
        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            val typed = source.subSequence(start, end).toString()
            // deleting is always allowed
            if (typed.isEmpty()) return null
            var replacement = typed
            // The candidate text: dest 12.3 with 4 typed at the end gives 12.34, accepted when
            // decimal is 2; a further 5 gives 12.345 and is rejected.
            var result = dest.substring(0, dstart) + typed + dest.substring(dend)
            if (result.startsWith(".")) {
                result = "0$result"
                // The 0 can only be added when the typed text is at the start, since the return
                // value replaces just the typed range.
                if (dstart == 0) replacement = "0$typed"
            }
            val allowed = if (decimal > 0) Regex("\\d+(\\.\\d{0,$decimal})?") else Regex("\\d+")
            if (!allowed.matches(result)) return ""
            val whole = result.substringBefore('.')
            // Blocks leading zeros: 0 then 5 gives 05 and is dropped, while 0.5 passes.
            if (whole.length > 1 && whole.startsWith("0")) return ""
            val value = result.toDoubleOrNull() ?: return ""
            if (value > max) return ""
            // null keeps the typed text and an empty string drops it, so a rejected paste is
            // dropped whole.
            return if (replacement == typed) null else replacement
        }
    }
}
