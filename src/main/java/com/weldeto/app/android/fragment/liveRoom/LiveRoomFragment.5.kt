package com.weldeto.app.android.fragment.liveRoom

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.core.BasePopupView
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.vo.live.LiveRoomVo

class LiveRoomFragment : Fragment() {

    private lateinit var binding: FragmentLiveRoomBinding
    lateinit var viewModel: LiveRoomViewModel
    private var mIsPlayerFullScreen: Boolean = false
    private lateinit var popAnnounce: BasePopupView

    // Re-chains the four chat views and their name labels to each other once the chat views changed
    private fun handleChatViewsChanged(b: Boolean) {
        // When the flag is false, nothing is re-chained and no preview is refreshed.
        if (b) {
            val v0 = viewModel.findChatViewOrigin(0)
            val v1 = viewModel.findChatViewOrigin(1)
            val v2 = viewModel.findChatViewOrigin(2)
            val v3 = viewModel.findChatViewOrigin(3)

            (v0.viewParent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToStart = v1.viewParent.id
                bottomToTop = v3.viewParent.id
                // Each constraint that is not used in this arrangement is set to UNSET. Otherwise
                // an anchor left over from an earlier arrangement would stay on the params and
                // conflict with the new chain.
                topToBottom = ConstraintSet.UNSET
                startToEnd = ConstraintSet.UNSET
                endToEnd = ConstraintSet.UNSET
                bottomToBottom = ConstraintSet.UNSET
                // Assigning the params back to the view makes it request a new layout. Changing
                // the fields in place alone would not reposition the view.
                v0.viewParent.layoutParams = this
            }
            (v0.nameLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToStart = v1.nameLayout.id
                bottomToTop = v3.nameLayout.id
                topToBottom = ConstraintSet.UNSET
                startToEnd = ConstraintSet.UNSET
                endToEnd = ConstraintSet.UNSET
                bottomToBottom = ConstraintSet.UNSET
                v0.nameLayout.layoutParams = this
            }

            (v1.viewParent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                startToEnd = v0.viewParent.id
                bottomToTop = v2.viewParent.id
                topToBottom = ConstraintSet.UNSET
                endToStart = ConstraintSet.UNSET
                startToStart = ConstraintSet.UNSET
                bottomToBottom = ConstraintSet.UNSET
                v1.viewParent.layoutParams = this
            }
            (v1.nameLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                startToEnd = v0.nameLayout.id
                bottomToTop = v2.nameLayout.id
                topToBottom = ConstraintSet.UNSET
                endToStart = ConstraintSet.UNSET
                startToStart = ConstraintSet.UNSET
                bottomToBottom = ConstraintSet.UNSET
                v1.nameLayout.layoutParams = this
            }

            (v2.viewParent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = v1.viewParent.id
                bottomToBottom = ConstraintSet.PARENT_ID
                bottomToTop = ConstraintSet.UNSET
                topToTop = ConstraintSet.UNSET

                // When v2's info x is positive it takes the right column beside v0; otherwise it
                // takes the left column and sits before v3. The name label below follows the same
                // rule so each label stays with its view.
                if (v2.info.x > 0) {
                    endToEnd = ConstraintSet.PARENT_ID
                    startToEnd = v0.viewParent.id
                    startToStart = ConstraintSet.UNSET
                    endToStart = ConstraintSet.UNSET
                } else {
                    startToStart = ConstraintSet.PARENT_ID
                    endToStart = v3.viewParent.id
                    startToEnd = ConstraintSet.UNSET
                    endToEnd = ConstraintSet.UNSET
                }
                v2.viewParent.layoutParams = this
            }
            (v2.nameLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = v1.nameLayout.id
                bottomToBottom = ConstraintSet.PARENT_ID
                bottomToTop = ConstraintSet.UNSET
                topToTop = ConstraintSet.UNSET

                if (v2.info.x > 0) {
                    endToEnd = ConstraintSet.PARENT_ID
                    startToEnd = v0.nameLayout.id
                    startToStart = ConstraintSet.UNSET
                    endToStart = ConstraintSet.UNSET
                } else {
                    startToStart = ConstraintSet.PARENT_ID
                    endToStart = v3.nameLayout.id
                    startToEnd = ConstraintSet.UNSET
                    endToEnd = ConstraintSet.UNSET
                }
                v2.nameLayout.layoutParams = this
            }

            (v3.viewParent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = v0.viewParent.id
                bottomToBottom = ConstraintSet.PARENT_ID
                bottomToTop = ConstraintSet.UNSET
                topToTop = ConstraintSet.UNSET

                // A hidden v3 is pinned to the left before v2, and a visible v3 is pinned to the
                // right after v2. v3 always sits below v0 whichever side it takes.
                if (!v3.info.visible) {
                    startToStart = ConstraintSet.PARENT_ID
                    endToStart = v2.viewParent.id
                    startToEnd = ConstraintSet.UNSET
                    endToEnd = ConstraintSet.UNSET
                } else {
                    endToEnd = ConstraintSet.PARENT_ID
                    startToEnd = v2.viewParent.id
                    startToStart = ConstraintSet.UNSET
                    endToStart = ConstraintSet.UNSET
                }
                v3.viewParent.layoutParams = this
            }
            (v3.nameLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = v0.nameLayout.id
                bottomToBottom = ConstraintSet.PARENT_ID
                bottomToTop = ConstraintSet.UNSET
                topToTop = ConstraintSet.UNSET

                if (!v3.info.visible) {
                    startToStart = ConstraintSet.PARENT_ID
                    endToStart = v2.nameLayout.id
                    startToEnd = ConstraintSet.UNSET
                    endToEnd = ConstraintSet.UNSET
                } else {
                    endToEnd = ConstraintSet.PARENT_ID
                    startToEnd = v2.nameLayout.id
                    startToStart = ConstraintSet.UNSET
                    endToStart = ConstraintSet.UNSET
                }
                v3.nameLayout.layoutParams = this
            }

            // This call runs only after all eight views have their new constraints, so the view
            // model sees the finished arrangement together with the current full-screen state.
            viewModel.finishFreshLinkView(mIsPlayerFullScreen)

            // The previews are refreshed with isEnter set to false because this is a rearrangement
            // rather than entering the room. The refresh comes after the re-chaining so each
            // preview is matched to its parent's id in its new place.
            localRemotePreviewAll(false)
        }
    }

    private fun handleMixVideo(originWHStr: String) {
        // Mixing runs only once the width and height string is non-empty. An empty value means
        // there is nothing to mix yet.
        if (originWHStr.isNotEmpty())
            mixVideo()
    }

    private fun handleRecordTime(time: String?) {
        binding.iconRecordBig.tvTime.text = time
    }

    private fun initButton() {
        // The icon states are loaded before any click listener is attached, so every button shows
        // its current state from the start.
        loadFullScreenIcon()
        changeVideoIcon()
        changeAudioIcon()
        changeCameraIcon()
        changeShareIcon()
        changeOnlineUsersIcon()
        changeManageIcon()
        changeChatIcon()
        changeAnnounceIcon()
        binding.iconFull.clMask.setOnClickListener {
            changeFullScreen(true)
        }
        binding.iconNarrow.clMask.setOnClickListener {
            changeFullScreen(false)
        }

        binding.iconVideo.clMask.setOnClickListener {
            muteVideo()
        }
        binding.iconAudio.clMask.setOnClickListener {
            muteAudio()
        }
        binding.iconCamera.clMask.setOnClickListener {
            switchCamera()
        }
        binding.iconShare.clMask.setOnClickListener {
            shareScreen()
        }

        binding.iconOnline.clMask.setOnClickListener {
            onlineUsers()
        }
        binding.iconManage.clMask.setOnClickListener {
            // The dot on the manage button is hidden as soon as the button is tapped, before the
            // management view opens.
            binding.iconManage.ivDot.visibility = View.INVISIBLE
            manageUsers()
        }
        binding.iconChat.clMask.setOnClickListener {
            askForChat()
        }
        binding.iconAnnounce.clMask.setOnClickListener {
            popAnnounce.show()
            // The announcement is posted as a sticky event so the announcement editor still
            // receives it even if it subscribes after this post. This relies on viewModel.info
            // already holding a LiveRoomVo; a null value makes the non-null assertion throw, and a
            // value of another type makes the cast fail.
            BusUtils.postSticky(
                "LiveAnnounceEdit",
                (viewModel.info.value!! as LiveRoomVo).announcement
            )
        }
    }

    /**
     * Each of the four chat views is previewed only if it is currently non-null, so empty slots
     * are skipped. Calling this with no argument treats the call as entering the room.
     */
    fun localRemotePreviewAll(isEnter: Boolean = true) {
        viewModel.chatView0.value?.let {
            localRemotePreview(it.info, it.view, it.viewParent.id, isEnter)
        }
        viewModel.chatView1.value?.let {
            localRemotePreview(it.info, it.view, it.viewParent.id, isEnter)
        }
        viewModel.chatView2.value?.let {
            localRemotePreview(it.info, it.view, it.viewParent.id, isEnter)
        }
        viewModel.chatView3.value?.let {
            localRemotePreview(it.info, it.view, it.viewParent.id, isEnter)
        }
    }
}
