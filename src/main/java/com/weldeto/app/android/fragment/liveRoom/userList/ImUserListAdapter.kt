/*
 * Shows live-room users in a RecyclerView through data binding. Each submitted list is diffed by
 * DiffUtil off the main thread, and only changed rows are rebound. In each row, the binding
 * receives its LiveRoomUserBean plus the shared ImUserListViewModel that the adapter was built
 * with.
 */
package com.weldeto.app.android.fragment.liveRoom.userList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.databinding.ListItemImUserBinding

class ImUserListAdapter(private val parentViewModel: ImUserListViewModel) : ListAdapter<LiveRoomUserBean, ImUserListAdapter.ViewHolder>(
    ImMsgDiffCallback()
) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, parentViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Returns the position as the id, so an id belongs to a slot in the list rather than to a
     * user.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder private constructor(private val binding: ListItemImUserBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LiveRoomUserBean, viewModel: ImUserListViewModel) {
            binding.bean = item
            binding.parentViewModel = viewModel
            // Pushes the bean and view model into the views right away rather than on the next
            // frame, so a recycled row is measured with the new user's data.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                return ViewHolder(ListItemImUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<LiveRoomUserBean>() {
        // The same user is the same row.
        override fun areItemsTheSame(oldItem: LiveRoomUserBean, newItem: LiveRoomUserBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LiveRoomUserBean, newItem: LiveRoomUserBean): Boolean {
            // Uses the bean's equals. When two beans with the same id are not equal, the row is
            // rebound through onBindViewHolder.
            return oldItem == newItem
        }
    }
}
