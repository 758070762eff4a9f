/*
 * Treats two rows as the same item when their seq values match, or when both are time rows with
 * equal content. Contents are compared with the bean's `equals`.
 */
package com.weldeto.app.android.fragment.im

import androidx.recyclerview.widget.DiffUtil
import com.weldeto.app.android.bean.im.ImMsgShowBean

class ImMsgDiffCallback : DiffUtil.ItemCallback<ImMsgShowBean>() {
    override fun areItemsTheSame(oldItem: ImMsgShowBean, newItem: ImMsgShowBean): Boolean {
        return oldItem.seq == newItem.seq
                    || (oldItem.isTime && newItem.isTime && oldItem.content == newItem.content)
    }

    override fun areContentsTheSame(oldItem: ImMsgShowBean, newItem: ImMsgShowBean): Boolean {
        return oldItem == newItem
    }
}
