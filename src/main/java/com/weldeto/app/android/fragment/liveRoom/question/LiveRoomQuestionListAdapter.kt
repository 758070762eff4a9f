/*
 * Adapter that shows LiveRoomQuestionBean rows and diffs each submitted list with
 * QuestionDiffCallback. Rows count as the same question when data.id matches and as unchanged when
 * the beans are equal. Each row shows its index, avatar, user name and content, and shows edit and
 * delete buttons only as canModify and canDelete allow. Edit calls viewModel.startModify, which
 * the fragment observes to open the input popup; delete first asks in a confirm popup, then calls
 * viewModel.delete.
 */
package com.weldeto.app.android.fragment.liveRoom.question

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.lxj.xpopup.XPopup
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomQuestionBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.ListItemQuestionBinding
import com.weldeto.app.android.popView.PopCenterConfirm
import com.weldeto.app.android.util.ResourceUtil

import timber.log.Timber

class LiveRoomQuestionListAdapter(private val viewModel: LiveRoomQuestionViewModel) : ListAdapter<LiveRoomQuestionBean, LiveRoomQuestionListAdapter.ViewHolder>(
    QuestionDiffCallback()
) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * The id is the row position, so it follows the position, not the question.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder private constructor(private val binding: ListItemQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LiveRoomQuestionBean, viewModel: LiveRoomQuestionViewModel) {
            // 序号
            binding.tvIndex.text = String.format(ResourceUtil.readString(R.string.live_room_question_title), item.index)

            // 用户信息
            binding.imageAvatar.load(item.data.user.avatarUrl)
            binding.textUser.text = item.data.user.name
            binding.textContent.text = item.data.content
            // 定义可操作权限
            if (item.canModify) {
                binding.imageEdit.visibility = View.VISIBLE
                Timber.d("问题列表 设置可编辑")
                // The listener is replaced on each bind so it acts on the item now shown.
                binding.imageEdit.setOnClickListener {
                    Timber.d("问题列表 设置可编辑点击")
                    viewModel.startModify(item)
                }
            } else {
                binding.imageEdit.visibility = View.GONE
            }
            if (item.canDelete) {
                binding.imageDelete.visibility = View.VISIBLE
                Timber.d("问题列表 设置可删除")
                binding.imageDelete.setOnClickListener {
                    Timber.d("问题列表 设置可删除点击")
                    // Touching outside does not close the dialog; delete runs only from the
                    // confirm callback.
                    XPopup.Builder(binding.root.context).dismissOnTouchOutside(false)
                        .asCustom(
                            PopCenterConfirm(
                                binding.root.context,
                                object : SuccessInterface {
                                    override fun onSuccess() {
                                        super.onSuccess()
                                        viewModel.delete(item)
                                    }
                                },
                                ResourceUtil.readString(R.string.live_room_question_delete)
                            )
                        ).show()
                }
            } else {
                binding.imageDelete.visibility = View.GONE
            }

            // 有可操作项时才显示间隔和底栏
            if (item.canModify || item.canDelete) {
                binding.viewInterval2.visibility = View.VISIBLE
                binding.layoutFooter.visibility = View.VISIBLE
            } else {
                binding.viewInterval2.visibility = View.GONE
                binding.layoutFooter.visibility = View.GONE
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ListItemQuestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    class QuestionDiffCallback : DiffUtil.ItemCallback<LiveRoomQuestionBean>() {
        override fun areItemsTheSame(
            oldItem: LiveRoomQuestionBean,
            newItem: LiveRoomQuestionBean,
        ): Boolean {
            // An edited question keeps its id, so it is rebound in place rather than removed and
            // inserted.
            return oldItem.data.id == newItem.data.id
        }

        override fun areContentsTheSame(
            oldItem: LiveRoomQuestionBean,
            newItem: LiveRoomQuestionBean,
        ): Boolean {
            // Compares with the bean's equals, so any change it sees triggers a rebind.
            return oldItem == newItem
        }
    }
}
