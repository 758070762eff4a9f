/*
 * Shows announcement strings in a RecyclerView list. Each row posts its text under
 * "LiveAnnounceClick" when tapped, and PopLiveAnnounce.changeText receives it to fill the input.
 * ImMsgDiffCallback decides how submitted lists are matched row by row.
 */
package com.weldeto.app.android.fragment.liveRoom.announce

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.weldeto.app.android.databinding.ListItemContentBinding

class PopLiveAnnounceAdapter : ListAdapter<String, PopLiveAnnounceAdapter.ViewHolder>(ImMsgDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemId(position: Int): Long {
        // Ids equal the row position, so an item's id changes whenever rows shift.
        return position.toLong()
    }

    class ViewHolder private constructor(private val binding: ListItemContentBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.tvContent.text = item
            // The listener is reset on every bind, so a recycled row posts the item it now shows,
            // not an earlier one.
            binding.tvContent.setOnClickListener {
                BusUtils.post("LiveAnnounceClick", item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(
                    ListItemContentBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Identity, not equality: two equal texts from separate responses count as different
            // items, and areContentsTheSame is reached only for the same instance.
            return oldItem === newItem
        }
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

}
