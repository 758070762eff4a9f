/*
 * Renders each live demo entry as one of three views (a media frame, a text block or a file card),
 * chosen from the entry's payload, and wires taps to full-screen or document-open events. The
 * adapter diffs entries by id and equality and builds holders through ViewHolder.from. It passes
 * its creator flag down to every holder, so only creators get a long-press menu. Image and video
 * taps go out as EventBus events, file taps as a BusUtils "LiveDemoWord" post, and a long press
 * opens a DemoAttachContentView anchored to the pressed view.
 */
package com.weldeto.app.android.fragment.liveRoom.demo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.XPopup
import com.weldeto.app.android.databinding.ListItemLiveDemoBinding
import com.weldeto.app.android.event.ImgFullScreenEvent
import com.weldeto.app.android.event.VideoFullScreenEvent
import com.weldeto.app.android.fragment.liveRoom.demo.pop.DemoAttachContentView
import com.weldeto.app.android.util.ScreenUtil
import com.weldeto.app.android.vo.live.LiveDemoVo

import org.greenrobot.eventbus.EventBus

class LiveDemoAdapter(private val isCreator: Boolean) :
    ListAdapter<LiveDemoVo, LiveDemoAdapter.ViewHolder>(ImMsgDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, isCreator)
    }

    /**
     * Ids equal adapter positions, so an entry's id changes whenever entries are inserted or
     * removed above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder private constructor(
        private val binding: ListItemLiveDemoBinding,
        private val parent: ViewGroup, private val isCreator: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * All three containers are hidden first because holders are recycled. A holder that last
         * showed a file card would otherwise keep it visible beside the new content.
         */
        fun bind(data: LiveDemoVo) {
            binding.bean = data
            binding.clSharon.isVisible = false
            binding.clText.isVisible = false
            binding.ifvFile.isVisible = false
            // Media is checked before text. Anything that is neither is treated as a file, and its
            // file field must be non-null or the !! below throws.
            val view: View = if (data.data.isMedia()) {
                binding.ifvFile.isVisible = true
                binding.ifvFile.setBean(data.data)
                binding.ifvFile
            } else if (data.data.isText()) {
                binding.clText.isVisible = true
                binding.clText
            } else {
                binding.clSharon.isVisible = true
                binding.tvSharon.text = data.data.file!!.fileName
                binding.clSharon
            }
            // Only the container shown for this entry gets a fresh click listener. Hidden
            // containers keep whatever listener an earlier bind left on them.
            if (data.data.isMedia()) {
                // A media entry that is not an image is taken as a video, and its video field must
                // then be non-null.
                if (data.data.isImage()) {
                    val image = data.data.image!!
                    binding.ifvFile.setOnClickListener {
                        EventBus.getDefault().post(ImgFullScreenEvent(image.imageUrl))
                    }
                } else {
                    val video = data.data.video!!
                    binding.ifvFile.setOnClickListener {
                        EventBus.getDefault().post(VideoFullScreenEvent(video.videoUrl))
                    }
                }
            } else if (!data.data.isText()) {
                binding.clSharon.setOnClickListener {
                    // The file URL is read when the card is tapped, not when it is bound, and it
                    // must be non-null for the post.
                    val fileUrl = data.data.file!!.fileUrl
                    BusUtils.post("LiveDemoWord", fileUrl!!)
                }
            }
            // The flag is fixed for the whole adapter, so every holder either gets this listener
            // on each bind or never gets one.
            if (isCreator) {
                view.setOnLongClickListener {
                    val builder = XPopup.Builder(parent.context)
                        .hasShadowBg(false)
                        .borderRadius(ScreenUtil.dip2px(8F))
                        .atView(view)
                    XPopup.fixLongClick(view)
                    builder.asCustom(
                        DemoAttachContentView(
                            parent.context, data
                        )
                    ).show()
                    // Returning true consumes the long press, so the view's click listener does
                    // not also fire.
                    true
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup, isCreator: Boolean): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the item view itself.
                val binding = ListItemLiveDemoBinding.inflate(inflater, parent, false)
                return ViewHolder(binding, parent, isCreator)
            }
        }
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<LiveDemoVo>() {

        /**
         * Identity is the entry id. Content equality uses LiveDemoVo's equals, so an entry with
         * the same id but changed fields is rebound.
         */
        override fun areItemsTheSame(oldItem: LiveDemoVo, newItem: LiveDemoVo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LiveDemoVo, newItem: LiveDemoVo): Boolean {
            return oldItem == newItem
        }
    }
}
