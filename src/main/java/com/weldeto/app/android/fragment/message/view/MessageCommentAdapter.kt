/*
 * Shows a list of CommentToUserEntity items in a RecyclerView. Each row is a ListItemCommentView
 * built in code, not inflated from a layout. When a new list is submitted, ListAdapter computes
 * the diff off the main thread. Items are matched by id, and a matched row is rebound only when
 * equals reports a change.
 */
package com.weldeto.app.android.fragment.message.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldeto.app.android.vo.user.CommentToUserEntity

class MessageCommentAdapter : ListAdapter<CommentToUserEntity, MessageCommentAdapter.ViewHolder>(ImMsgDiffCallback()) {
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
     * The constructor is private, so every holder comes from the companion's from and wraps its
     * own new ListItemCommentView.
     */
    class ViewHolder private constructor(private val view: ListItemCommentView) : RecyclerView.ViewHolder(view) {


        fun bind(item: CommentToUserEntity) {
            view.bind(item)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val view = ListItemCommentView(parent.context)
                return ViewHolder(view)
            }
        }
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<CommentToUserEntity>() {
        override fun areItemsTheSame(oldItem: CommentToUserEntity, newItem: CommentToUserEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CommentToUserEntity, newItem: CommentToUserEntity): Boolean {
            return oldItem == newItem
        }
    }
}
