/*
 * Shows FollowerVo entries in a RecyclerView, each drawn by a ListItemFocusView created in code. A
 * submitted list is diffed in the background. Entries with the same userId count as the same row,
 * and such a row is redrawn only when equals reports a change.
 */
package com.weldeto.app.android.fragment.message.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldeto.app.android.vo.user.FollowerVo

class MessageFocusAdapter : ListAdapter<FollowerVo, MessageFocusAdapter.ViewHolder>(ImMsgDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Holders can only be made through from, which builds a fresh ListItemFocusView for the
     * parent's context.
     */
    class ViewHolder private constructor(private val view: ListItemFocusView) : RecyclerView.ViewHolder(view) {


        fun bind(item: FollowerVo) {
            view.bind(item)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val view = ListItemFocusView(parent.context)
                return ViewHolder(view)
            }
        }
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<FollowerVo>() {
        override fun areItemsTheSame(oldItem: FollowerVo, newItem: FollowerVo): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: FollowerVo, newItem: FollowerVo): Boolean {
            return oldItem == newItem
        }
    }
}
