/*
 * Shows a non-cancellable dialog with one list of online users, held by a LiveRoomUserListFragment
 * declared in the layout. onCreateView connects that child to an ImUserListViewModel and observes
 * its mention events, so setData must come after view creation. Picking a user closes the dialog
 * and passes the mention to atCallback. Dismissing the dialog also reports onClosed to that same
 * callback.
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
import androidx.lifecycle.ViewModelProvider
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.databinding.LiveRoomOnlineFragmentBinding
import com.weldeto.app.android.fragment.im.input.CommunicateAtInterface
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModel
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListViewModelFactory
import com.weldeto.app.android.fragment.liveRoom.userList.component.LiveRoomUserListFragment

private const val KEY1 = "audience"
private const val KEY2 = "link"

class LiveRoomOnlineFragment : DialogFragment() {

    var atCallback: CommunicateAtInterface? = null

    private lateinit var binding: LiveRoomOnlineFragmentBinding

    private lateinit var viewModel1: ImUserListViewModel

    private lateinit var onlineFragment: LiveRoomUserListFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.live_room_online_fragment,
            container,
            false)
        viewModel1 = ViewModelProvider(this, ImUserListViewModelFactory(true)).get(KEY1, ImUserListViewModel::class.java)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // The child fragment comes from the layout, not from code. The cast throws if no fragment
        // of that type sits at fragmentList.
        onlineFragment = childFragmentManager.findFragmentById(R.id.fragmentList) as LiveRoomUserListFragment
        onlineFragment.setViewModel(viewModel1)

        binding.parentFragment = this
        viewModel1.atUser.observe(viewLifecycleOwner, { user ->
            onCloseClick()
            // Unlike the three-tab dialog, the text has no @ prefix: a user named Ann gives "Ann
            // ".
            atCallback?.setAtText("${user.name} ", user.name, user.id)
        })
        return binding.root
    }

    /**
     * Fills the list as plain users with no invite option, and _canAt decides whether mentions are
     * allowed. atCallback is replaced on each call.
     */
    fun setData(audienceList: List<LiveRoomUserBean>, loginId: String, groupId: String, _canAt: Boolean?, _atCallback: CommunicateAtInterface? = null) {
        atCallback = _atCallback
        onlineFragment.setList(
            list = audienceList,
            type = ImUserListViewModel.Type.USER,
            canInvite = null,
            loginId = loginId,
            groupId = groupId,
            canAt = _canAt,
        )
    }

    fun onCloseClick() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.dialog?.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(0))
        // Same window setup as the audience dialog: full size, pinned to the bottom, transparent,
        // with outside touches passed through.
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        lp?.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        lp?.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        dialogWindow?.attributes = lp
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = object : Dialog(requireActivity()) {
            // The callback hears of the close only after the dialog itself has been dismissed.
            override fun dismiss() {
                super.dismiss()
                atCallback?.onClosed()
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }
}
