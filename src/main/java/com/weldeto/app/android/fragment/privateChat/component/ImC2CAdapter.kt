/*
 * Feeds a RecyclerView of chat messages. ListAdapter diffs each submitted list with
 * ImMsgDiffCallback and updates only the rows that changed. Every row is a C2CItemView built in
 * code and bound with the item, the shared view model and the lifecycle owner.
 */
package com.weldeto.app.android.fragment.privateChat.component

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.weldeto.app.android.bean.im.ImMsgShowBean
import com.weldeto.app.android.fragment.im.ImViewModel

private const val TYPE_NOTICE = 1
private const val TYPE_CONTENT = 2

class ImC2CAdapter(
    private val viewModel: ImViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<ImMsgShowBean, ImC2CAdapter.ViewHolder>(
    ImMsgDiffCallback()
) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Each row gets its item plus the adapter-wide viewModel and lifecycleOwner, so all rows
        // share one view model and one lifecycle.
        holder.bind(item, viewModel, lifecycleOwner)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Ids follow position, so when an item moves it takes on the id of whatever previously sat at
     * that position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The private constructor means holders are made only through from, which creates the
     * C2CItemView from the parent's context without attaching it to the parent.
     */
    class ViewHolder private constructor(private val view: C2CItemView) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: ImMsgShowBean, viewModel: ImViewModel, lifecycleOwner: LifecycleOwner) {
            view.bind(item, viewModel, lifecycleOwner)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val view = C2CItemView(parent.context)
                return ViewHolder(view)
            }
        }
    }


}
