/*
 * Shows a dialog that lists live-room users and fills the screen, anchored to the bottom.
 * onCreateView builds the binding, a fragment-scoped ImUserListViewModel and the adapter, then
 * observes the view model's userList and submits a copy on every change. setList writes the title
 * and hands data to the view model. It must run only after onCreateView has set binding and
 * viewModel, because an earlier call throws for an uninitialised lateinit. onStart makes the
 * window background transparent and stretches it to match its parent.
 */
package com.weldeto.app.android.fragment.liveRoom.userList

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.databinding.FragmentImUserListBinding

/**
 * 直播间用户列表弹窗
 */
class ImUserListFragment : DialogFragment() {

    private lateinit var binding: FragmentImUserListBinding

    private lateinit var viewModel: ImUserListViewModel
    private var callbackStart: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_im_user_list,
            container, false
        )
        viewModel = ViewModelProvider(this).get(ImUserListViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = ImUserListAdapter(viewModel)
        binding.userList.adapter = adapter
        // Zero durations and disabled change animations make list refreshes redraw rows in place
        // without fading or sliding. The cast throws if the RecyclerView's animator is not a
        // SimpleItemAnimator.
        binding.userList.itemAnimator?.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }

        viewModel.userList.observe(viewLifecycleOwner) {
            // Submits a copy because ListAdapter ignores a resubmission of the same list instance,
            // so in-place edits to the view model's list would otherwise never reach the screen.
            adapter.submitList(it.toList())
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, after the dialog window exists. Attributes written here replace
        // the theme's default dialog size and gravity.
        dialog?.window?.let {
            val drawable = ColorDrawable(Color.TRANSPARENT)
            it.setBackgroundDrawable(drawable)
            val layoutParam = it.attributes
            layoutParam.gravity = Gravity.BOTTOM
            layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParam.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParam
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog whose content is the fragment's own view; tapping outside it or pressing
        // Back dismisses it.
        return object : Dialog(requireActivity()) {}.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    fun setList(_list: List<LiveRoomUserBean>, _type: ImUserListViewModel.Type, loginId: String, groupId: String) {
        binding.textTitle.text = _type.label
        // Passes a mutable copy, so changes the view model makes do not alter the caller's list.
        viewModel.setList(_list.toMutableList(), _type, true, loginId, groupId)
    }
}
