/*
 * Shows a live room's user list in a RecyclerView driven by an ImUserListViewModel. A view model
 * passed to the constructor is attached in onCreateView through setViewModel. setViewModel waits
 * 100 ms on a Timer, then on the main thread binds the view model, builds an adapter, turns off
 * item animations and observes filteredUserList. setList hands new data to the view model and
 * scrolls back to the top once a binding exists.
 */
package com.weldeto.app.android.fragment.liveRoom.userList.component

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.databinding.LiveRoomUserListFragmentBinding
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListAdapter
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel
import java.util.Timer
import java.util.TimerTask

class LiveRoomUserListFragment(
    private var viewModel: ImUserListViewModel? = null
) :
    Fragment() {

    private lateinit var binding: LiveRoomUserListFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.live_room_user_list_fragment, container, false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel?.apply {
            setViewModel(this)
        }
        return binding.root
    }

    fun setViewModel(_viewModel: ImUserListViewModel) {
        viewModel = _viewModel
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own background thread, so the work is posted to
                // the main looper, where views may be touched and LiveData observers added.
                Handler(Looper.getMainLooper()).post(Runnable {
                    // The page's view may be gone by now (its pop-up closed): nothing to bind.
                    if (view == null) return@Runnable
                    binding.viewModel = _viewModel
                    val adapter = ImUserListAdapter(_viewModel)
                    binding.userList.adapter = adapter
                    // 修改动画
                    val animator = binding.userList.itemAnimator
                    // Zero durations make inserts, changes, moves and removals show at once; the
                    // cast below relies on the list's animator being a SimpleItemAnimator.
                    if (animator != null) {
                        animator.addDuration = 0
                        animator.changeDuration = 0
                        animator.moveDuration = 0
                        animator.removeDuration = 0
                        (animator as SimpleItemAnimator).supportsChangeAnimations = false
                    }
                    // The observer is tied to viewLifecycleOwner, so it stops with the view; each
                    // emitted list goes to the adapter and then every row is redrawn.
                    _viewModel.filteredUserList.observe(viewLifecycleOwner, Observer {
                        adapter.submitList(it)
                        adapter.notifyDataSetChanged()
                    })
                })

            }
        }
        timer.schedule(task, 100)
    }

    fun setList(
        list: List<LiveRoomUserBean>,
        type: ImUserListViewModel.Type,
        canInvite: Boolean? = null,
        loginId: String,
        groupId: String,
        canMute: Boolean? = null,
        canAt: Boolean? = null
    ) {
        // toMutableList gives the view model a new list, so the caller's list is not the one it
        // holds.
        viewModel?.setList(list.toMutableList(), type, canInvite,loginId,groupId,canMute,canAt)
        // 数据变化后回到顶部
        if (this::binding.isInitialized) {
            binding.userList.scrollToPosition(0)
        }
    }
}
