package com.weldeto.app.android.fragment.liveRoom

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import coil.load
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.fragment.im.ImFragment
import com.weldeto.app.android.fragment.im.input.CommunicateAtInterface
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomOnlineFragment
import com.weldeto.app.android.im.MediaService
import com.weldeto.app.android.vo.live.LiveRoomVo
import timber.log.Timber

class LiveRoomFragment : Fragment() {

    private lateinit var binding: FragmentLiveRoomBinding
    internal lateinit var viewModel: LiveRoomViewModel

    internal lateinit var imFragment: ImFragment

    private var mIsShareScreen = false

    private var mIsShareScreenBeforeMute = false

    private var mIsFrontCamera = true

    /**
     * Toggles between camera and screen capture on the big stream. The state flips first, so every
     * branch below reads the new value and the icon always matches it.
     */
    private fun shareScreen() {
        mIsShareScreen = !mIsShareScreen

        changeShareIcon()

        // Leaving screen share: capture stops before the camera preview restarts, because both
        // feed the same big stream.
        if (!mIsShareScreen) {
            mTRTCCloud?.stopScreenCapture()

            mTRTCCloud?.startLocalPreview(
                mIsFrontCamera,
                mTXCVVLocalPreviewView
            )

            // Video that was muted while sharing is muted again here, so returning to the camera
            // does not unmute it.
            if (mIsShareScreenBeforeMute) {
                muteVideo()
            }

            // The service is stopped only if this fragment started it, and the field is cleared so
            // the next share starts a fresh one.
            if (null != shareService) {
                requireContext().stopService(shareService)
                shareService = null
            }
        } else {
            // The media service is started before screen capture begins and stays running until
            // sharing stops.
            shareService = Intent(requireContext(), MediaService::class.java)
            requireContext().startService(shareService)

            val param = TRTCCloudDef.TRTCVideoEncParam()

            param.videoResolution = 110
            param.videoResolutionMode = 1
            param.videoFps = 15
            // With automatic resolution adjustment off, the encoder keeps the set resolution and
            // drops bitrate or frames instead of shrinking the picture.
            param.enableAdjustRes = false
            param.videoBitrate = 1300

            val params = TRTCCloudDef.TRTCScreenShareParams()

            // The camera preview stops before screen capture starts so the camera is not still
            // feeding the big stream.
            mTRTCCloud?.stopLocalPreview()

            mTRTCCloud?.startScreenCapture(
                TRTCCloudDef.TRTC_VideoStreamTypeBig, param, params
            )

            // Throws if the mute state has never been set. If video was muted, it is force-muted
            // again for the shared screen, and the flag is remembered so the camera path can
            // restore the mute later.
            if (viewModel.isMuteVideo.value!!) {
                mIsShareScreenBeforeMute = true
                muteVideo(isForced = true)
            }
        }

        // Runs after either branch so the mix layout picks up the new source.
        mixVideo()
    }

    private fun changeShareIcon() {
        if (mIsShareScreen) {
            val span = SpannableStringBuilder(
                getString(
                    R.string.live_room_icon_share_stop
                )
            )
            // The orange span covers the whole label. The label is set as a whole string, so the
            // inclusive end flag has no effect on typed text.
            span.setSpan(
                ForegroundColorSpan(
                    requireContext().getColor(
                        R.color.live_room_orange
                    )
                ),
                0, span.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            binding.iconShare.textView.text = span

            binding.iconShare.imageIcon.load(
                R.drawable.share_screen_stop
            )
        } else {
            binding.iconShare.textView.text =
                getString(R.string.live_room_icon_share)

            binding.iconShare.imageIcon.load(R.drawable.share_screen)
        }
    }

    private fun manageUsers() {
        changeManageIcon()

        // Closes the chat input before the dialog opens so the keyboard does not cover it.
        imFragment.cancelInput()

        var handsUpList: MutableList<LiveRoomUserBean> = mutableListOf()

        val askList = viewModel.askForSpeakList.value
        // With no hand-raise requests, the list stays empty rather than null, so the dialog always
        // gets a list.
        if (!askList.isNullOrEmpty()) {
            handsUpList = askList.map {
                LiveRoomUserBean(
                    handUpUser = it,
                    rule = viewModel.info.value!! as LiveRoomVo,
                    isManager = true
                )
            }.toMutableList()
        }

        val pair = viewModel.theAudienceData.value
        if (null != pair) {
            // Skips opening again when the dialog is already showing, so a double tap does not add
            // it twice.
            if (!audienceDialog.isResumed) {
                // showNow runs the dialog transaction at once, so setData below reaches a dialog
                // that is already attached.
                audienceDialog.showNow(childFragmentManager, "AUDIENCE_DIALOG")

                val audienceStart = pair.audienceStart
                val startLink = pair.link
                val id = (viewModel.user.value!! as UserInfo).id

                audienceDialog.setData(
                    audienceStart,
                    startLink,
                    handsUpList,
                    true,
                    id,
                    groupId = viewModel.groupId,
                    communicateAtInterface = object : CommunicateAtInterface {
                        override fun setAtText(
                            str: String,
                            name: String,
                            id: String
                        ) {
                            imFragment.openInput()
                            imFragment.handleAt(str, name, id)
                        }
                    })
            }
        }
    }

    private fun changeManageIcon() {
        binding.iconManage.textView.text =
            getString(R.string.live_room_icon_manage)

        binding.iconManage.imageIcon.setImageResource(
            R.drawable.administration_member
        )
    }

    private fun onlineUsers() {
        imFragment.cancelInput()

        openOnlineData()
    }

    /**
     * fromAt is true only when the list is opened to pick someone to mention. Then the input is
     * opened again after the pick, because onlineUsers closed it.
     */
    private fun openOnlineData(fromAt: Boolean = false) {
        val pair = viewModel.theAudienceData.value
        if (null != pair) {
            if (!onlineDialog.isResumed) {
                onlineDialog.showNow(childFragmentManager, "ONLINE_DIALOG")

                val audienceStart = pair.audienceStart
                val id = (viewModel.user.value!! as UserInfo).id

                onlineDialog.setData(
                    userList = audienceStart,
                    aid = id,
                    groupId = viewModel.groupId,
                    isOwner = true,
                    communicateAt = object : CommunicateAtInterface {
                        override fun setAtText(
                            str: String,
                            name: String,
                            id: String
                        ) {
                            if (fromAt) {
                                imFragment.openInput()
                            }
                            imFragment.handleAt(str, name, id)
                        }
                    }
                )
            }
        }
    }

    private fun changeOnlineUsersIcon() {
        binding.iconOnline.textView.text =
            getString(R.string.live_room_icon_online)

        binding.iconOnline.imageIcon.setImageResource(
            R.drawable.online_members
        )
    }

    private fun askForChat() {
        changeChatIcon()
        viewModel.askForSpeak()
    }

    private fun changeChatIcon() {
        binding.iconChat.textView.text =
            getString(R.string.live_room_icon_chat)

        binding.iconChat.imageIcon.setImageResource(R.drawable.speak)
    }

    private fun changeAnnounceIcon() {
        binding.iconAnnounce.textView.text =
            getString(R.string.live_room_announce_icon)

        binding.iconAnnounce.imageIcon.setImageResource(
            R.drawable.notice_icon
        )
    }

    private fun stopRemote(id: String) {
        try {
            mTRTCCloud?.stopRemoteView(
                id,
                TRTCCloudDef.TRTC_VideoStreamTypeBig
            )
        } catch (e: Exception) {
            // Errors when stopping a remote view are only logged. A user that has already left
            // must not crash the room.
            Timber.d("关闭远程拉流出错", e.message)
        }
    }

    // 拉流数据
    private lateinit var mView: TXCloudVideoView
    private lateinit var mLivePlayer: TXLivePlayer

    private fun initPlayer() {
        mView = binding.videoView

        mLivePlayer = TXLivePlayer(requireContext())

        val config = TXLivePlayConfig()
        // Up to 10 reconnect attempts, 10 apart (the player's interval unit), so a dropped stream
        // is retried for about 100 units before the player gives up.
        config.setConnectRetryCount(10)
        config.setConnectRetryInterval(10)
        mLivePlayer.setConfig(config)

        mLivePlayer.setPlayerView(mView)
        mLivePlayer.enableHardwareDecode(true)

        mLivePlayer.setPlayListener(object : ITXLivePlayListener {
            override fun onPlayEvent(event: Int, param: Bundle?) {
            }

            override fun onNetStatus(status: Bundle?) {
            }
        })
    }

    private var mTRTCCloud: TRTCCloud? = null

    private var mTXDeviceManager: TXDeviceManager? = null

    private fun initTrtc() {
        // sharedInstance returns a shared TRTC object, so the beauty settings below apply to every
        // user of that instance.
        mTRTCCloud = TRTCCloud.sharedInstance(context)

        mTRTCCloud?.beautyManager?.setBeautyLevel(
            9.0f
        )

        mTRTCCloud?.beautyManager?.setBeautyStyle(
            TXBeautyManager.TXBeautyStyleNature
        )

        mTXDeviceManager = mTRTCCloud?.deviceManager
    }

    private lateinit var audienceDialog: LiveRoomAudienceFragment

    private lateinit var mTXCVVLocalPreviewView: TXCloudVideoView

    private var shareService: Intent? = null

    private lateinit var onlineDialog: LiveRoomOnlineFragment
}
