/*
 * Feeds translation segments to a RecyclerView through ListAdapter. Submitted lists are diffed
 * with ImMsgDiffCallback. Two items count as the same segment when their segmentId matches, and as
 * unchanged when they are equal. A segment that keeps its id but changes its text is therefore
 * rebound in place and not inserted as a new row.
 */
package com.weldeto.app.android.fragment.liveRoom.translate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.weldeto.app.android.bean.liveRoom.LiveRoomTranslateBean
import com.weldeto.app.android.databinding.ListItemLiveTranslateBinding

class LiveTranslateAdapter : ListAdapter<LiveRoomTranslateBean, LiveTranslateAdapter.ViewHolder>(
    ImMsgDiffCallback()
) {
    class ViewHolder private constructor(private val binding: ListItemLiveTranslateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Inflates without attaching to parent, because RecyclerView attaches the holder's
             * view itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ListItemLiveTranslateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }

        /**
         * Fills the speaker name and avatar, the time string and the segment text from one bean.
         */
        fun bind(data: LiveRoomTranslateBean) {
            binding.tvName.text = data.speaker.name

            binding.ifvAvatar.load(data.speaker.avatarUrl)

            binding.tvTime.text = data.timeStr

            binding.tvContent.text = data.segmentText
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Returns the position itself, so an item's id follows its place in the list and not the
     * segment.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<LiveRoomTranslateBean>() {
        override fun areItemsTheSame(oldItem: LiveRoomTranslateBean, newItem: LiveRoomTranslateBean): Boolean {
            // Identity is the segmentId alone, so a segment whose text grows keeps its row.
            return oldItem.segmentId == newItem.segmentId
        }

        override fun areContentsTheSame(oldItem: LiveRoomTranslateBean, newItem: LiveRoomTranslateBean): Boolean {
            // Uses the bean's equals; if it returns true the row is not rebound.
            return oldItem == newItem
        }
    }
}
