/*
 * Shows a pull-to-refresh list of private conversations whose data lives in
 * MessagePrivateViewModel. onCreateView gets the view model, inflates the data-binding layout and
 * then wires the list; initList must run after binding is assigned because it reads it. LiveData
 * observers pass the loading state to the swipe spinner and the filtered list to the adapter.
 * While resumed, the fragment receives the "MessagePrivateUnreadCheck" bus tag, which
 * ListItemConversationView posts after marking a conversation read, and passes the user id to the
 * view model.
 */
package com.weldeto.app.android.fragment.message

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.BusUtils
import com.luck.picture.lib.animators.AlphaInAnimationAdapter
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.MessagePrivateFragmentBinding
import com.weldeto.app.android.fragment.message.view.MessagePrivateAdapter
import com.weldeto.app.android.ui.recyclerView.FullWidthLinearLayoutManager

class MessagePrivateFragment : Fragment() {

    private lateinit var binding: MessagePrivateFragmentBinding

    private lateinit var viewModel: MessagePrivateViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same view model is returned if the view is created
        // again.
        viewModel = ViewModelProvider(this).get(MessagePrivateViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.message_private_fragment,
            container,
            false
        )
        binding.viewModel = viewModel

        initList()

        return binding.root
    }

    private fun initList() {
        val adapter = MessagePrivateAdapter()
        // The animation adapter wraps MessagePrivateAdapter, and submitList is called on the inner
        // adapter, not on the wrapper.
        binding.rvList.adapter = AlphaInAnimationAdapter(adapter)
        binding.rvList.layoutManager = FullWidthLinearLayoutManager(requireContext())

        // 下拉刷新
        binding.swipeList.setProgressBackgroundColorSchemeColor(Color.TRANSPARENT)
        binding.swipeList.setOnRefreshListener {
            // A pull reloads the whole list, and the spinner stops only when isLoading emits
            // false.
            viewModel.initList()
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch an old binding.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.swipeList.isRefreshing = it
        }
        viewModel.filterList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register in onResume, so bus events posted while paused do not reach
        // checkUnread.
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        BusUtils.register(this)
    }

    /**
     * 会话已读后刷新会话列表
     */
    @BusUtils.Bus(tag = "MessagePrivateUnreadCheck")
    fun checkUnread(userId: String) {
        viewModel.setHasRead(userId)
    }

}
