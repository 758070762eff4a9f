/*
 * Tells ListAdapter how to diff chat messages: beans with equal seq count as the same message, and
 * a row is redrawn only when the beans differ by equals.
 */
package com.weldeto.app.android.fragment.privateChat.component

import androidx.recyclerview.widget.DiffUtil

import com.weldeto.app.android.bean.im.ImMsgShowBean

class ImMsgDiffCallback : DiffUtil.ItemCallback<ImMsgShowBean>() {
    override fun areItemsTheSame(oldItem: ImMsgShowBean, newItem: ImMsgShowBean): Boolean {
        return oldItem.seq == newItem.seq
    }

    override fun areContentsTheSame(oldItem: ImMsgShowBean, newItem: ImMsgShowBean): Boolean {
        return oldItem == newItem
    }
}
