/*
 * Shows a refreshable, paginated list whose state lives in MessageFocusViewModel and is drawn by
 * MessageFocusAdapter inside an alpha fade-in wrapper. The view model pushes isLoading and
 * dataList through LiveData, and the fragment forwards them to the list view. Pull-to-refresh
 * clears the adapter and restarts loading, while load-more asks for the next page. follow and
 * followCancel call the user API and, on code 0, update the item through setIsFan; any other code
 * shows the server message as a toast.
 */
package com.weldeto.app.android.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.XPopup
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.MessageFocusFragmentBinding
import com.weldeto.app.android.fragment.message.view.MessageFocusAdapter
import com.weldeto.app.android.network.IdData
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.popView.PopCenterConfirm
import com.weldeto.app.android.util.ResourceUtil

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageFocusFragment : Fragment() {
    lateinit var viewModel: MessageFocusViewModel

    private lateinit var binding: MessageFocusFragmentBinding

    /**
     * Set back to false on each refresh, just before the list is reloaded.
     */
    var hasInit = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(MessageFocusViewModel::class.java)
        binding = MessageFocusFragmentBinding.inflate(inflater, container, false)

        // Observers and listeners are attached before viewModel.initList() starts loading.
        initList()

        viewModel.initList()

        BusUtils.register(this)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    private fun initList() {
        val adapter = MessageFocusAdapter()
        binding.crvList.setAdapter(AlphaInAnimationAdapter(adapter))
        binding.crvList.setRefreshListener {
            // Runs on the main dispatcher because it touches the adapter.
            CoroutineScope(Dispatchers.Main).launch {
                adapter.submitList(mutableListOf())
                hasInit = false
                viewModel.initList()
            }
        }
        binding.crvList.setLoadMoreListener {
            viewModel.getNextList()
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.crvList.onRefreshing(it)
        }
        viewModel.dataList.observe(viewLifecycleOwner) {
            // loadMoreFinish runs in the submitList callback, after the new list has been applied.
            // Its first argument is true only for an empty list: with 0 items it is called as
            // (true, hasMore), and with 5 items as (false, hasMore).
            adapter.submitList(it) {
                if (it.size > 0) {
                    binding.crvList.loadMoreFinish(false, viewModel.hasMore)
                } else {
                    binding.crvList.loadMoreFinish(true, viewModel.hasMore)
                }
            }
        }
    }

    fun followCancel(userId: String) {
        // The popup cannot be closed by tapping outside it and is destroyed on dismiss. The
        // unfollow request is sent only after the user confirms in onSuccess.
        XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(
            PopCenterConfirm(requireContext(), object : SuccessInterface {
                override fun onSuccess() {
                    super.onSuccess()
                    // lifecycleScope cancels the request if the fragment is destroyed.
                    lifecycleScope.launch {
                        val result =
                            NetworkApi.user.followCancel(IdData(userId))

                        if (result.code == 0) {
                            viewModel.setIsFan(userId, false)
                        } else {
                            MainApplication.makeToast(result.message)
                        }
                    }
                }
            }, ResourceUtil.readString(R.string.cancel_focus), _hasHint = false)
        ).show()
    }

    /**
     * Unlike followCancel, this sends the request at once, with no confirmation.
     */
    fun follow(userId: String) {
        lifecycleScope.launch {
            val vo = NetworkApi.user.follow(IdData(userId))
            if (vo.code == 0) {
                viewModel.setIsFan(userId, true)
            } else {
                MainApplication.makeToast(vo.message)
            }
        }
    }

}
