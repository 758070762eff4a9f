/*
 * Shows live-room users in a RecyclerView, one ListItemImUserRewardView per LiveRoomUserBean,
 * filled through bindBean. ListAdapter diffs each new list with ImMsgDiffCallback, so callers
 * change rows by submitting a new list rather than editing the current one.
 */
package com.weldeto.app.android.fragment.liveRoom.reward

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.fragment.liveRoom.reward.view.ListItemImUserRewardView

class LiveRoomRewardUserAdapter(private val lifecycleOwner: LifecycleOwner) :
    ListAdapter<LiveRoomUserBean, LiveRoomRewardUserAdapter.ViewHolder>(ImMsgDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), lifecycleOwner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Holders are only made through from(), which creates the row view in code from the parent's
     * context.
     */
    class ViewHolder private constructor(
        private val view: ListItemImUserRewardView
    ) : RecyclerView.ViewHolder(view) {

        fun bind(
            item: LiveRoomUserBean,
            lifecycleOwner: LifecycleOwner
        ) {
            view.bindBean(item)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                return ViewHolder(ListItemImUserRewardView(parent.context))
            }
        }
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<LiveRoomUserBean>() {
        override fun areItemsTheSame(
            oldItem: LiveRoomUserBean,
            newItem: LiveRoomUserBean
        ): Boolean {
            // A matching id is not enough. A user whose isChecked flag flips counts as a different
            // item, so the diff removes and reinserts that row instead of updating it in place.
            return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
        }

        override fun areContentsTheSame(
            oldItem: LiveRoomUserBean,
            newItem: LiveRoomUserBean
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The id equals the position, so it follows the row slot and not the user.
     */
    override fun getItemId(position: Int) = position.toLong()
}
