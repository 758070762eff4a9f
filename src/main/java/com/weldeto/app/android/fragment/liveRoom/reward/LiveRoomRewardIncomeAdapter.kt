/*
 * Shows reward records in a RecyclerView, one ListItemRewardView per LiveRewardVo.ItemVo, and
 * hands the fragment's Type to each row view when it is created. ListAdapter diffs each new list
 * with ImMsgDiffCallback and binds the changed rows through ViewHolder.bind.
 */
package com.weldeto.app.android.fragment.liveRoom.reward

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldeto.app.android.fragment.liveRoom.reward.fragment.LiveRoomRewardIncomeFragment
import com.weldeto.app.android.fragment.liveRoom.reward.view.ListItemRewardView
import com.weldeto.app.android.vo.live.LiveRewardVo

/**
 * 观众礼物列表
 */

class LiveRoomRewardIncomeAdapter(
    private val type: LiveRoomRewardIncomeFragment.Type
) :
    ListAdapter<LiveRewardVo.ItemVo, LiveRoomRewardIncomeAdapter.ViewHolder>(ImMsgDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, type)
    }

    /**
     * The constructor is private, so holders are only made through from(), which builds the row
     * view in code from the parent's context instead of inflating a layout.
     */
    class ViewHolder private constructor(
        private val view: ListItemRewardView
    ) : RecyclerView.ViewHolder(view) {

        fun bind(
            item: LiveRewardVo.ItemVo
        ) {
            view.bindData(item)
        }

        companion object {
            fun from(parent: ViewGroup, type: LiveRoomRewardIncomeFragment.Type): ViewHolder {
                return ViewHolder(ListItemRewardView(parent.context, type))
            }
        }
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<LiveRewardVo.ItemVo>() {
        override fun areItemsTheSame(
            oldItem: LiveRewardVo.ItemVo,
            newItem: LiveRewardVo.ItemVo
        ): Boolean {
            // Items match only when they are the same object, so a freshly fetched list of new
            // objects counts every row as a different item even when the contents are equal.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: LiveRewardVo.ItemVo,
            newItem: LiveRewardVo.ItemVo
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The id is the row's position, not anything taken from the item: the row at position 3 always
     * reports id 3.
     */
    override fun getItemId(position: Int) = position.toLong()
}
