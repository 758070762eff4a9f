/*
 * Shows chat rows from a `ListAdapter`, using `ImMsgDiffCallback` to match items between lists.
 * Each `ViewHolder` binds an `ImMsgShowBean` and the view model through data binding. It then sets
 * listeners on the bubble for the mine or other side. Revoked text rows post a re-edit event
 * through `BusUtils`. Tapping image or video bubbles posts full-screen events on `EventBus`. A
 * long press opens an `ImAttachContentView` popup anchored to the bubble. Holders are recycled, so
 * every bind sets or clears each listener again.
 */
package com.weldeto.app.android.fragment.im

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.XPopup
import com.weldeto.app.android.bean.im.ImMsgShowBean
import com.weldeto.app.android.databinding.ListItemImBinding
import com.weldeto.app.android.event.ImgFullScreenEvent
import com.weldeto.app.android.event.VideoFullScreenEvent
import com.weldeto.app.android.fragment.im.view.ImAttachContentView
import com.weldeto.app.android.util.ScreenUtil
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ImListAdapter(
    private val viewModel: ImViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val isCreator: Boolean
) :
    ListAdapter<ImMsgShowBean, ImListAdapter.ViewHolder>(ImMsgDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewModel, lifecycleOwner, isCreator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * The item ID is simply the adapter position, so it changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder private constructor(
        private val binding: ListItemImBinding,
        private val parent: ViewGroup
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ImMsgShowBean,
            viewModel: ImViewModel,
            lifecycleOwner: LifecycleOwner,
            isCreator: Boolean
        ) {
            binding.bean = item
            binding.parentVieModel = viewModel
            // This applies the binding at once, so the views show this item before the listeners
            // below are attached.
            binding.executePendingBindings()

            if (item.isTextRevoke) {
                binding.clReEdit.setOnClickListener {
                    Timber.d("点击重新编辑, %s", item.textRevoke)
                    BusUtils.post("ImRevokeEdit", item.textRevoke)
                }
            } else {
                // The listener is cleared because a recycled holder would otherwise keep a re-edit
                // handler for an earlier revoked item.
                binding.clReEdit.setOnClickListener(null)
            }

            // `hasShadow` marks media rows. The same flag picks the file bubble below and is
            // passed negated to the long-press popup.
            val hasShadow = item.isImg || item.isVideo
            val contentView = if (item.isSelf) {
                binding.layoutSelfContent
            } else {
                binding.layoutOtherContent
            }
            // Media sent by others gets no popup; other messages only once they have a sequence number
            val builder: XPopup.Builder? = if (hasShadow && !item.isSelf) {
                null
            } else if (item.seq > 0) {
                XPopup.Builder(parent.context)
                    .hasShadowBg(false)
                    .borderRadius(ScreenUtil.dip2px(8F))
                    .atView(contentView)
            } else {
                null
            }
            if (hasShadow) {
                // Media rows are expected to carry a file bean. A null file here throws.
                val file = item.file!!
                val fileFragment = when {
                    item.isSelf -> {
                        binding.fragmentFileSelf
                    }
                    else -> {
                        binding.fragmentFileOther
                    }
                }
                fileFragment.setBean(item.isSelf, item, item.type, viewModel, lifecycleOwner)
                if (item.isImg) {
                    // 显示图片
                    if (file.path.isNotEmpty()) {
                        contentView.setOnClickListener {
                            EventBus.getDefault().post(ImgFullScreenEvent(file.path))
                        }
                    } else {
                        contentView.setOnClickListener {
                            EventBus.getDefault().post(ImgFullScreenEvent(file.url))
                        }
                    }
                } else {
                    // 显示视频
                    if (file.path.isNotEmpty()) {
                        contentView.setOnClickListener {
                            EventBus.getDefault().post(VideoFullScreenEvent(file.path))
                        }
                    } else {
                        contentView.setOnClickListener {
                            EventBus.getDefault().post(VideoFullScreenEvent(file.url))
                        }
                    }
                }
            } else {
                // Non-media rows get no tap action, which clears any tap handler left from a media
                // row this holder showed before.
                contentView.setOnClickListener(null)
            }
            contentView.setOnLongClickListener { view ->
                Timber.d("获取长按")
                builder?.let {
                    XPopup.fixLongClick(view)
                    it.asCustom(
                        ImAttachContentView(
                            parent.context,
                            !hasShadow,
                            item,
                            isCreator
                        )
                    ).show()
                }
                // The long press is consumed even when no builder exists, so nothing else reacts
                // to it.
                true
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding =
                    ListItemImBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The parent is kept for its context, which is used later to build the popup and
                // its content view.
                return ViewHolder(binding, parent)
            }
        }
    }
}
