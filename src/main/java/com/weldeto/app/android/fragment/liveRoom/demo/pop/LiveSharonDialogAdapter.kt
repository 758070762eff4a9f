/*
 * Lists past live sessions inside the report-choosing popup, and tapping a session that has a
 * report toggles it as the chosen one. Selection is stored on each LiveDialogVo's isChosen flag.
 * The popup's clearChosen runs before the tapped item's flag is set. Icons are redrawn from
 * hasReport and isChosen, with a "create" icon for sessions without a report.
 */
package com.weldeto.app.android.fragment.liveRoom.demo.pop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.ListItemSharonDialogBinding
import com.weldeto.app.android.util.DateUtil
import com.weldeto.app.android.vo.live.LiveDialogVo

class LiveSharonDialogAdapter(private val parentPop: PopLiveDemoChooseSharonView) : ListAdapter<LiveDialogVo, LiveSharonDialogAdapter.ViewHolder>(ImMsgDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every holder receives the popup itself as its parent and inflates against it.
        return ViewHolder.from(parentPop)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder private constructor(private val binding: ListItemSharonDialogBinding, private val parent: PopLiveDemoChooseSharonView) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: LiveDialogVo) {
            loadChosen(data)
            binding.tvName.text = data.info.name
            // Shown as month-day and hour:minute, with no year.
            binding.tvTime.text = DateUtil.trans2String(data.liveTime, "MM-dd HH:mm")
            binding.clRoot.setOnClickListener {
                if (data.hasReport) {
                    // The new state is computed before clearChosen runs, so the toggle still works
                    // if clearChosen also resets this item. Tapping a chosen item unchooses it,
                    // and tapping an unchosen one chooses it.
                    val now = !data.isChosen
                    parent.clearChosen()
                    data.isChosen = now
                    loadChosen(data)
                }
            }
        }

        private fun loadChosen(data: LiveDialogVo) {
            // Sessions without a report show a fixed unselectable look, whatever isChosen holds.
            if (!data.hasReport) {
                binding.ivChosen.load(R.drawable.unclick)
                binding.ivWord.load(R.drawable.create_icon)
            } else {
                binding.ivWord.load(R.drawable.word_big)
                if (data.isChosen) {
                    binding.ivChosen.load(R.drawable.select)
                } else {
                    binding.ivChosen.load(R.drawable.selection_blank)
                }
            }
        }

        companion object {
            fun from(parent: PopLiveDemoChooseSharonView): ViewHolder {
                //把xml 转化成view
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemSharonDialogBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding, parent)
            }
        }
    }

    class ImMsgDiffCallback : DiffUtil.ItemCallback<LiveDialogVo>() {

        override fun areItemsTheSame(oldItem: LiveDialogVo, newItem: LiveDialogVo): Boolean {
            // Sessions are matched by info.id. Contents are compared with LiveDialogVo's equals.
            return oldItem.info.id == newItem.info.id
        }

        override fun areContentsTheSame(oldItem: LiveDialogVo, newItem: LiveDialogVo): Boolean {
            return oldItem == newItem
        }
    }
}
