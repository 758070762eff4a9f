/*
 * Shows a list of live-room users to pick for a reward, with select-all, and opens a popup to set
 * the reward amount for the checked users. onCreateView builds the view model from the constructor
 * arguments, starts its search, and binds its LiveData: the filtered list feeds the adapter, the
 * selection count sets the add button label, and the select-all flag sets the check icon.
 * Single-item checks arrive through the BusUtils tag "LiveRewardCheck" and go to the view model.
 * The fragment registers with the bus when the view is created and unregisters in onDestroy. The
 * popup's success is passed on to the constructor callback.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator

import coil.load

import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.LiveRoomRewardUserFragmentBinding
import com.weldeto.app.android.fragment.liveRoom.reward.LiveRoomRewardUserAdapter
import com.weldeto.app.android.fragment.liveRoom.reward.pop.PopLiveRewardSetMoney
import com.weldeto.app.android.ui.recyclerView.FullWidthLinearLayoutManager
import com.weldeto.app.android.util.ResourceUtil

@Suppress("UNUSED")
@SuppressLint("NotifyDataSetChanged")
class LiveRoomRewardUserFragment(
    private val list: List<LiveRoomUserBean>,
    private val loginId: String,
    private val groupId: String,
    private val productId: String,
    private val callback: SuccessInterface
) : Fragment() {

    /**
     * Holds at most one reward popup, so repeat taps can be ignored while it shows and the old one
     * can be destroyed before a new one is built.
     */
    private var popReward: BasePopupView? = null

    private lateinit var binding: LiveRoomRewardUserFragmentBinding

    private lateinit var viewModel: LiveRoomRewardUserViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.live_room_reward_user_fragment,
            container,
            false
        )

        // The factory hands the constructor arguments to the view model, which is scoped to this
        // fragment rather than to its view.
        viewModel = ViewModelProvider(
            this,

            LiveRoomRewardViewModelFactory(
                list,
                loginId,
                groupId,
                productId
            )
        ).get(LiveRoomRewardUserViewModel::class.java)

        binding.viewModel = viewModel

        viewModel.startSearch()

        val adapter = LiveRoomRewardUserAdapter(viewLifecycleOwner)

        binding.rvList.layoutManager = FullWidthLinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter

        // Disable all item animations so list refreshes don't flicker
        binding.rvList.itemAnimator?.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // notifyDataSetChanged after submitList rebinds every row on each emission.
        viewModel.filteredUserList.observe(viewLifecycleOwner) {

            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }

        binding.tvAdd.setOnClickListener {

            // With zero users selected, only a toast is shown and no popup opens.
            if (viewModel.selectNum.value!! == 0) {

                MainApplication.toast.setText(

                    getString(R.string.warn_reward_select_psn)
                )

                MainApplication.toast.show()

                return@setOnClickListener

            } else {

                // A tap while the popup is open does nothing, so popups never stack.
                if (popReward?.isShow == true) {

                    return@setOnClickListener
                }

                // The old dismissed popup is destroyed, and a new one is built so it gets the
                // current selection.
                popReward?.destroy()

                popReward = XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        PopLiveRewardSetMoney(
                            requireContext(),
                            productId,
                            groupId,
                            viewModel.userList.filter {
                                it.isChecked
                            },
                            object : SuccessInterface {

                                // The popup's success is passed straight to the callback given to
                                // this fragment.
                                override fun onSuccess() {
                                    callback.onSuccess()
                                }
                            }
                        )
                    )

                popReward!!.show()
            }
        }

        viewModel.selectNum.observe(viewLifecycleOwner) {

            // The count is put into the label's format string, so 3 selected users give that text
            // with 3.
            binding.tvAdd.text = String.format(ResourceUtil.readString(R.string.live_room_reward_count), it)
        }

        binding.clCheck.setOnClickListener {

            // The check icon changes only through the isSelectAll observer below.
            viewModel.selectAll()
        }

        viewModel.isSelectAll.observe(viewLifecycleOwner) {

            if (it) {

                binding.ivCheck.load(R.drawable.select)

            } else {

                binding.ivCheck.load(R.drawable.selection_blank)
            }
        }

        // Lets the bus deliver "LiveRewardCheck" events to checkItem.
        BusUtils.register(this)

        return binding.root
    }

    /**
     * Each checked or unchecked user posted on this tag goes to the view model, which updates
     * selectNum and so the button label.
     */
    @BusUtils.Bus(tag = "LiveRewardCheck")
    fun checkItem(data: LiveRoomUserBean) {

        viewModel.checkSelectNum(data)
    }

    override fun onDestroy() {
        super.onDestroy()

        // After this, the bus can no longer call checkItem on the destroyed fragment.
        BusUtils.unregister(this)
    }
}
