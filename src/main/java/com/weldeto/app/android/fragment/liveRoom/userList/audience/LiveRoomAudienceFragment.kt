/*
 * Shows a non-cancellable dialog with three tabs of live room users: audience, link and speaker.
 * Each tab is a LiveRoomUserListFragment with its own ImUserListViewModel. onCreateView sets up
 * the binding, view models and pager, so setData must come after the view exists. setData pushes
 * the lists into the pages and puts the link count in the second tab's title. Picking a user to
 * mention in the audience list closes the dialog and passes the mention to the callback.
 */
package com.weldeto.app.android.fragment.liveRoom.userList.audience

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.databinding.LiveRoomAudienceFragmentBinding
import com.weldeto.app.android.fragment.im.input.CommunicateAtInterface
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModelFactory
import com.weldeto.app.android.fragment.liveRoom.userList.component.LiveRoomUserListFragment
import com.weldeto.app.android.ui.viewPager.ViewStateAdapter

/**
 * The keys keep the three view models apart. Fetching the same class from one store without
 * distinct keys would return one shared instance.
 */
private const val KEY1 = "audience"
private const val KEY2 = "link"
private const val KEY3 = "speaker"

class LiveRoomAudienceFragment : DialogFragment() {

    /**
     * Replaced on every setData call, so a call without a callback clears it.
     */
    private var atCallback: CommunicateAtInterface? = null

    private lateinit var binding: LiveRoomAudienceFragmentBinding

    private lateinit var viewModel1: ImUserListViewModel
    private lateinit var viewModel2: ImUserListViewModel
    private lateinit var viewModel3: ImUserListViewModel

    private lateinit var audienceFragment: LiveRoomUserListFragment
    private lateinit var linkFragment: LiveRoomUserListFragment
    private lateinit var speakerFragment: LiveRoomUserListFragment

    private lateinit var titles: MutableList<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.live_room_audience_fragment,
            container,
            false)
        // Only the audience model is built through ImUserListViewModelFactory(true). The other two
        // use the default factory, and all three are scoped to this fragment.
        viewModel1 = ViewModelProvider(this, ImUserListViewModelFactory(true)).get(KEY1, ImUserListViewModel::class.java)
        viewModel2 = ViewModelProvider(this).get(KEY2, ImUserListViewModel::class.java)
        viewModel3 = ViewModelProvider(this).get(KEY3, ImUserListViewModel::class.java)

        binding.apply {
            // The view's lifecycle stops LiveData-bound layout expressions once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            parentFragment = this@LiveRoomAudienceFragment
        }
        initPager()

        // Only the audience model's mentions are observed. The dialog is dismissed first, then the
        // callback receives the text, name and id. A user named Ann gives the text "@Ann ".
        viewModel1.atUser.observe(viewLifecycleOwner, { user ->
            onCloseClick()
            atCallback?.setAtText("@" + user.name + " ", user.name, user.id)
        })
        return binding.root
    }

    fun setData(audienceList: List<LiveRoomUserBean>, linkList: List<LiveRoomUserBean>, speakerList: List<LiveRoomUserBean>, canInvite: Boolean?, loginId: String, groupId: String, _atCallback: CommunicateAtInterface? = null) {
        atCallback = _atCallback
        // Index 1 is the link tab, following the title order in initPager. With three link users
        // the title is formatted with 3. The null check skips the update if the tab is absent.
        val tab = binding.tabList.getTabAt(1)
        if (tab != null) {
            tab.text = String.format(getString(R.string.live_room_link), linkList.size)
        }
        audienceFragment.setList(
            list = audienceList,
            type = ImUserListViewModel.Type.AUDIENCE,
            canInvite = canInvite,
            loginId = loginId,
            groupId = groupId,
            canMute = true,
            canAt = true
        )
        linkFragment.setList(
            list = linkList,
            type = ImUserListViewModel.Type.LINK,
            canInvite = canInvite,
            loginId = loginId,
            groupId = groupId,
        )
        // The speaker page always gets canInvite = true, whatever the caller passed.
        speakerFragment.setList(
            list = speakerList,
            type = ImUserListViewModel.Type.LINK,
            canInvite = true,
            loginId = loginId,
            groupId = groupId
        )
    }

    fun onCloseClick() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Gives the window a transparent background, pins it to the bottom and makes it full width
        // and height. FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows
        // behind it. The assignment replaces the window's flags with this single value.
        val dialogWindow = this.dialog?.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(0))
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        lp?.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        lp?.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        dialogWindow?.attributes = lp
    }

    private fun initPager() {
        val tabList = binding.tabList
        val viewPager = binding.viewPager
        //历史记录处理
        viewPager.isSaveEnabled = false
        // The link title starts at 0. It changes only when setData writes the tab text directly;
        // this list is not updated.
        titles = mutableListOf(getString(R.string.live_room_audience), String.format(getString(R.string.live_room_link), 0), getString(R.string.live_room_speak_list))
        audienceFragment = LiveRoomUserListFragment(viewModel1)
        linkFragment = LiveRoomUserListFragment(viewModel2)
        speakerFragment = LiveRoomUserListFragment(viewModel3)
        val pages = mutableListOf<Fragment>(audienceFragment, linkFragment, speakerFragment)
        viewPager.adapter = ViewStateAdapter(childFragmentManager, this.lifecycle, pages)
        viewPager.offscreenPageLimit = 1
        // Swiping is off, so pages change only when a tab is selected through the mediator below.
        viewPager.isUserInputEnabled = false
        TabLayoutMediator(tabList, viewPager, ViewStateAdapter.Strategy(titles)).attach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = object : Dialog(requireActivity()) {
            override fun dismiss() {
                super.dismiss()
            }
        }
        // Neither back press nor an outside touch closes the dialog. It closes through
        // onCloseClick or after a mention is picked.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }
}
