package com.weldeto.app.android.fragment.liveRoom

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import coil.load
import com.blankj.utilcode.util.BusUtils
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.trtc.TRTCCloud
import com.weldeto.app.android.bean.liveRoom.LIveRoomBean
import com.weldeto.app.android.constant.ImConstant
import com.weldeto.app.android.constant.LiveRoomConstant
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.fragment.im.ImFragment
import com.weldeto.app.android.fragment.liveRoom.link.LiveLinkAcceptPop
import com.weldeto.app.android.fragment.liveRoom.link.LiveLinkWaitingPop
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListFragment
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment
import com.weldeto.app.android.vo.UserVo
import com.weldeto.app.android.vo.live.LiveRoomVo

class LiveRoomFragment : Fragment() {
    lateinit var imFragment: ImFragment
    lateinit var viewModel: LiveRoomViewModel
    private lateinit var mLivePlayer: TXLivePlayer
    private lateinit var mVodPlayer: TXVodPlayer
    private lateinit var binding: FragmentLiveRoomBinding

    private var mTRTCCloud: TRTCCloud? = null

    private lateinit var userListFragment: ImUserListFragment

    private lateinit var linkWaitingPop: LiveLinkWaitingPop
    private lateinit var linkAcceptPop: LiveLinkAcceptPop

    private lateinit var audienceDialog: LiveRoomAudienceFragment
    private fun observeLiveType(bean: LIveRoomBean) {
        // Both the room info and the current user must already be loaded before the live type is
        // observed, because the force-unwraps throw otherwise. The chat is re-initialised as a
        // group chat on every type change.
        val vo = viewModel.info.value!!
        imFragment.initType(ImConstant.ChatType.GROUP, vo.groupId, vo.creator.id, viewModel.user.value!!.id, viewModel)
        when (bean.type) {
            LiveRoomConstant.TYPE.LIVE_HOST, LiveRoomConstant.TYPE.LIVE_CONNECT -> {
                // Pull playback is stopped before entering the RTC room, so the same stream is not
                // also played through the player while publishing or co-hosting.
                mLivePlayer.stopPlay(true)
                binding.iconVideo.visibility = View.VISIBLE
                binding.iconAudio.visibility = View.VISIBLE
                binding.iconCamera.visibility = View.VISIBLE
                if (LiveRoomConstant.TYPE.LIVE_CONNECT == bean.type) {
                    binding.iconFull.visibility = View.VISIBLE
                    viewModel.setIsMuteVideo(bean.isOpenCamera)
                    binding.iconChat.visibility = View.GONE
                    binding.iconShare.visibility = View.GONE
                    binding.iconManage.visibility = View.GONE
                    binding.iconAnnounce.visibility = View.GONE
                    binding.iconOnline.visibility = View.VISIBLE
                    // The sticky post keeps the latest icon set, so an input bar that subscribes
                    // later still gets the flags for the current role.
                    BusUtils.postSticky("LiveInputIcon", ImFragment.IconShow(true, true, false))
                } else {
                    viewModel.setIsMuteVideo(true)
                    binding.iconFull.visibility = View.GONE
                    binding.iconChat.visibility = View.GONE
                    binding.iconShare.visibility = View.VISIBLE
                    binding.iconManage.visibility = View.VISIBLE
                    binding.iconAnnounce.visibility = View.VISIBLE
                    binding.iconOnline.visibility = View.GONE
                    binding.ivAnnounceDelete.visibility = View.VISIBLE
                    BusUtils.postSticky("LiveInputIcon", ImFragment.IconShow(true, false, true))
                }
                // The RTC instance must exist before entering the room, so these two calls keep
                // this order.
                initTrtc()
                enterRoom()
            }

            LiveRoomConstant.TYPE.WATCH -> {
                // Switching to watching leaves any RTC room first, so this client stops publishing
                // before it falls back to pull playback.
                exitRoom()
                // 2: the room is currently streaming
                if (2 == vo.liveStatus) {
                    mLivePlayer.startLivePlay(vo.pullUrl, 1)
                } else {
                    // When the room is not streaming, the opening video wins over the opening
                    // image; if both are blank, nothing is shown.
                    if (!vo.openVideoUrl.isNullOrBlank()) {
                        // A new VOD player is made on each call, set to loop and bound to the
                        // shared video view.
                        mVodPlayer = TXVodPlayer(requireContext())
                        mVodPlayer.setLoop(true)
                        mVodPlayer.setPlayerView(binding.videoView)
                        mVodPlayer.startVodPlay(vo.openVideoUrl)

                    } else if (!vo.openImageUrl.isNullOrBlank()) {
                        binding.ivWatchOpen.visibility = View.VISIBLE
                        binding.ivWatchOpen.load(vo.openImageUrl)
                    }
                }
                binding.iconFull.visibility = View.VISIBLE
                binding.iconVideo.visibility = View.GONE
                binding.iconAudio.visibility = View.GONE
                binding.iconCamera.visibility = View.GONE
                binding.iconChat.visibility = View.VISIBLE
                binding.iconManage.visibility = View.GONE
                binding.iconOnline.visibility = View.VISIBLE
                BusUtils.postSticky("LiveInputIcon", ImFragment.IconShow(false, false, false))
            }

            else -> {}
        }
    }

    private fun observeChatViews(vo: LiveRoomVo) {
        viewModel.setChatViews()
    }

    private fun observeCoverImage(bitmap: Bitmap?) {
        // The bitmap becomes the picture sent while video is muted; this is skipped when RTC has
        // not been set up yet.
        mTRTCCloud?.setVideoMuteImage(bitmap, 5)
        binding.imageCoverSelf.load(bitmap)
    }

    private fun observeUserList(list: LiveRoomViewModel.UserList) {
        // The list dialog is only shown if it is not already resumed, so a repeat update refreshes
        // the list without showing the dialog again.
        if (::userListFragment.isInitialized && list.isShow) {
            if (!userListFragment.isResumed) {
                userListFragment.showNow(childFragmentManager, "UserListDialog")
            }
            userListFragment.setList(list.userList, list.type, viewModel.user.value!!.id)
        } else {
            if (userListFragment.isResumed) {
                userListFragment.dismiss()
            }

            if (audienceDialog.isResumed) {
                audienceDialog.dismiss()
            }
        }

    }

    private fun observeLinkWaiting(vo: UserVo?) {
        // A non-null user fills the waiting pop; null means the request ended, and the refusal
        // text shows only if the pop is still visible.
        vo?.apply {
            linkWaitingPop.setUser(this)
        } ?: apply {
            if (linkWaitingPop.isShow) {
                linkWaitingPop.refuseText()
            }
        }
    }

    private fun observeLinkAccept(vo: UserVo?) {
        // Null closes an open accept pop as a cancel; a user fills it.
        vo?.apply {
            linkAcceptPop.setUser(this)
        } ?: apply {
            if (linkAcceptPop.isShow) {
                linkAcceptPop.dismissFromCancel()
            }
        }
    }

}
