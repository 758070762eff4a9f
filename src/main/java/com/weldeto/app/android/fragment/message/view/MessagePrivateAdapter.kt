/*
 * Lists V2TIMConversation objects from the Tencent IM SDK in a RecyclerView, each drawn by a
 * ListItemConversationView. ListAdapter diffs each submitted list in the background. Conversations
 * are matched by conversationID, and the callback decides when a matched row needs rebinding.
 */
package com.weldeto.app.android.fragment.message.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMConversation

class MessagePrivateAdapter : ListAdapter<V2TIMConversation, MessagePrivateAdapter.ViewHolder>(ImMsgDiffCallback()) {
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
     * The private constructor leaves from as the only way to make a holder, each with its own new
     * row view.
     */
    class ViewHolder private constructor(private val view: ListItemConversationView) : RecyclerView.ViewHolder(view) {


        fun bind(item: V2TIMConversation) {
            view.bind(item)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val view = ListItemConversationView(parent.context)
                return ViewHolder(view)
            }
        }
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<V2TIMConversation>() {
        override fun areItemsTheSame(oldItem: V2TIMConversation, newItem: V2TIMConversation): Boolean {
            return oldItem.conversationID == newItem.conversationID
        }

        /**
         * Only the unread count and the last message are compared. A change to any other
         * conversation field alone leaves the row as it was drawn.
         */
        override fun areContentsTheSame(oldItem: V2TIMConversation, newItem: V2TIMConversation): Boolean {
            return oldItem.unreadCount == newItem.unreadCount && oldItem.lastMessage == newItem.lastMessage
        }
    }
}
