/*
 * Data binding adapters for chat views: one colors notice text and picks a message row background
 * from an ImMsgShowBean, and the other maps a Boolean to view visibility.
 */
package com.weldeto.app.android.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImMsgShowBean
import com.weldeto.app.android.constant.ImConstant

@BindingAdapter("imNoticeType")
fun TextView.setImNoticeType(value: ImMsgShowBean) {
    val color = when {
        value.type == ImConstant.BeanType.NOTICE.value -> context.getColor(R.color.live_room_orange)
        value.type == ImConstant.BeanType.NOTICE_LEAVE.value -> context.getColor(R.color.live_room_grayC4)
        else -> null
    }

    if (value.isTime) {
        background = null
    } else {
        setBackgroundResource(R.drawable.shape_38_4)
    }

    color?.let {
        val originStr = text
        val spannableStr = SpannableStringBuilder(originStr)
        // With text "Al joined now", spaces at 2 and 9 color "Al" and " now"; a leading space, or
        // no space at all, leaves the text uncolored.
        val startIndex1 = originStr.indexOf(" ", 0)
        if (startIndex1 > 0) {
            spannableStr.setSpan(ForegroundColorSpan(it), 0, startIndex1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            val startIndex2 = originStr.indexOf(" ", startIndex1 + 1)
            if (startIndex2 >= 0) {
                spannableStr.setSpan(
                    ForegroundColorSpan(it),
                    startIndex2,
                    originStr.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        // Reassigned only for the two notice types; other types leave the text untouched.
        text = spannableStr
    }
}

@BindingAdapter("imVisibility")
fun View.setImVisibility(value: Boolean) {
    // False uses GONE, so the view also gives up its layout space.
    visibility = if (value) View.VISIBLE else View.GONE
}
