package com.weldeto.app.android.fragment.liveRoom

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.fragment.dialog.ConfirmDialogFragment
import com.weldeto.app.android.fragment.dialog.ImageDialogPopView
import com.weldeto.app.android.fragment.liveRoom.adv.PopLiveAdvertisement
import com.weldeto.app.android.fragment.liveRoom.announce.PopLiveAnnounce
import com.weldeto.app.android.fragment.liveRoom.link.LiveLinkAcceptPop
import com.weldeto.app.android.fragment.liveRoom.link.LiveLinkWaitingPop
import com.weldeto.app.android.fragment.liveRoom.reward.pop.PopLiveReward
import com.weldeto.app.android.fragment.liveRoom.reward.pop.PopLiveRewardReceiveView
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListFragment
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomOnlineFragment
import com.weldeto.app.android.popView.PopCenterConfirm
import com.weldeto.app.android.popView.PopLiveExit
import com.weldeto.app.android.popView.PopLiveRecordConfirm
import com.weldeto.app.android.popView.PopLiveRecordWaiting
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveRoomFragment : Fragment() {
    private lateinit var binding: FragmentLiveRoomBinding

    lateinit var liveId: String
    lateinit var viewModel: LiveRoomViewModel

    // 成员列表
    private lateinit var userListFragment: ImUserListFragment
    private lateinit var audienceDialog: LiveRoomAudienceFragment
    private lateinit var onlineDialog: LiveRoomOnlineFragment

    // 自定义弹窗
    private var popReward: BasePopupView? = null
    private var popAdv: PopLiveAdvertisement? = null
    private var linkWaitingPop: LiveLinkWaitingPop? = null
    private var linkAcceptPop: LiveLinkAcceptPop? = null
    private var popExit: BasePopupView? = null
    private var imgDialogPopView: ImageDialogPopView? = null  //全屏图片弹窗

    private var popAnnounce: BasePopupView? = null

    private var popRewardShow: PopLiveRewardReceiveView? = null

    // 上麦确认
    lateinit var confirmDialog: ConfirmDialogFragment

    // dialog Record confirm pop
    lateinit var recordWaiting: PopLiveRecordWaiting
    private lateinit var recordResponse: PopLiveRecordConfirm
    private lateinit var popRecordStop: BasePopupView
    var popRecordWaiting: BasePopupView? = null
    var popRecordResponse: BasePopupView? = null

    //        初始化监听器
    private fun initListener() {
//        公告更多信息点击
        binding.ivAnnounceMore.setOnClickListener {
            binding.clAnnounceMore.visibility = View.VISIBLE
        }

//        点击收起
        binding.ivAnnounceCollapse.setOnClickListener {
            binding.clAnnounceMore.visibility = View.GONE
        }

//        点击删除
        binding.ivAnnounceDelete.setOnClickListener {
            // The announcement panels are hidden only after deleteAnnounce returns. The coroutine
            // is tied to the fragment lifecycle, so the UI update is skipped if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                viewModel.deleteAnnounce()
                binding.clAnnounceScreen.visibility = View.GONE
                binding.clAnnounceMore.visibility = View.GONE
            }
        }

    }

    private fun initDialog() {
        userListFragment = ImUserListFragment()
        audienceDialog = LiveRoomAudienceFragment()
        onlineDialog = LiveRoomOnlineFragment()
//观众连麦弹窗
        linkWaitingPop = LiveLinkWaitingPop(requireContext())
//观众接受连麦 弹窗
        linkAcceptPop = LiveLinkAcceptPop(requireContext(), object : SuccessInterface {
            // Both accept and decline go to acceptLinkInvite with the isAgree flag; only onFailed
            // cancels the invite.
            override fun onSuccess(isAgree: Boolean) {
                viewModel.acceptLinkInvite(isAgree)
            }

            // no choice
            override fun onFailed() {
                viewModel.cancelLinkInvite()
            }
        })
//        上麦确认弹窗
        confirmDialog = ConfirmDialogFragment()
    }

    private fun initPop() {
        imgDialogPopView = ImageDialogPopView(requireContext())
        val onlineLayoutClick = View.OnClickListener {
            // Only the live room's creator can start or stop recording; anyone else's tap does
            // nothing. The !! asserts that both the user and the room info are already loaded when
            // the record area is tapped.
            if (viewModel.user.value!!.id != viewModel.info.value!!.creator.id) return@OnClickListener
            // A non-zero recordAt means a recording is running, so the tap asks for stop
            // confirmation; zero means none is running and a start request is sent to the creator.
            if (0L != viewModel.info.value!!.recordAt) {
                // stop record
                popRecordStop.show()
            } else {
                // start record
                viewModel.sendRecordCreatorRecordMsg(object : SuccessInterface {
                    override fun onSuccess() {
                        // The waiting popup is shown only after the start message is sent
                        // successfully. It is null-safe because popRecordWaiting is built later in
                        // this same method.
                        popRecordWaiting?.show()
                    }
                })
            }
        }
        binding.layoutRecordTime.setOnClickListener(onlineLayoutClick)

        binding.iconRecordBig.ivNarrow.setOnClickListener {
            viewModel.changeRecord2Icon()
        }
        binding.iconRecordBig.layoutBackground.setOnClickListener(onlineLayoutClick)
        recordWaiting = PopLiveRecordWaiting(requireContext(), object : SuccessInterface {
            override fun onFailed() {
                //CANCEL_REQUST_LINK_MSG
                viewModel.sendRecordCreatorCancelMsg(object : SuccessInterface {
                    override fun onSuccess() {
                        popRecordWaiting?.dismiss()
                    }
                })
            }
        })
        // Touching outside cannot close it, so the wait ends only through the cancel callback,
        // which first sends the cancel message.
        popRecordWaiting =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(recordWaiting)
        recordResponse = PopLiveRecordConfirm(requireContext(), object : SuccessInterface {
            override fun onSuccess() {
                // The confirm popup closes only when the agree or cancel message succeeds. If
                // sending fails, it stays open so the user can choose again.
                viewModel.sendRecordLinkAgreeMsg(object : SuccessInterface {
                    override fun onSuccess() {
                        popRecordResponse?.dismiss()
                    }
                })
            }

            override fun onFailed() {
                //CANCEL_REQUST_LINK_MSG
                viewModel.sendRecordLinkCancelMsg(object : SuccessInterface {
                    override fun onSuccess() {
                        popRecordResponse?.dismiss()
                    }
                })
            }
        })

        popAdv = PopLiveAdvertisement(
            requireContext()
        )

        // popRecordStop is lateinit and is set only here, so initPop must run before the record
        // area can be tapped, or show() throws.
        popRecordStop = XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(
            PopCenterConfirm(
                requireContext(),
                object : SuccessInterface {
                    override fun onSuccess() {
                        viewModel.recordCreatorEnd()
                    }
                },
                getString(R.string.live_room_record_stop)
            )
        )

        popRewardShow = PopLiveRewardReceiveView(
            requireContext()
        )

    }

    private fun initPopAfterStartLive() {
        // header クローズボタン
        binding.ivClose.setOnClickListener {
            onIvCloseClicked(this, it)
        }

        // recordResponse is lateinit and is built in initPop, so initPop must run before this
        // method.
        popRecordResponse = XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(
            recordResponse
        )

        popExit =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(
                    PopLiveExit(
                        requireContext(),
                        isOwner()
                    )
                )
        // isDestroyOnDismiss(true) destroys this popup when it is dismissed. It reads
        // audienceStart, the user id and groupId with !!, so all three must be loaded before the
        // live starts.
        popReward =
            XPopup.Builder(requireContext()).enableDrag(false).isViewMode(true).moveUpToKeyboard(false)
                .dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .asCustom(
                    PopLiveReward(
                        requireContext(),
                        parentFragmentManager,
                        viewModel.theAudienceData.value!!.audienceStart,
                        viewModel.user.value!!.id,
                        viewModel.info.value!!.groupId,
                        liveId
                    )
                )

        // Unlike popReward, this popup is not destroyed on dismiss, so the same instance is shown
        // again each time.
        popAnnounce =
            XPopup.Builder(requireContext()).enableDrag(false).isViewMode(true).moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PopLiveAnnounce(
                        requireContext(),
                        parentFragmentManager
                    )
                )
    }

    /**
     * This re-shows a popup that is already visible by dismissing it and showing it again. A popup
     * that is hidden is left hidden.
     */
    private fun reshowPop(pop: BasePopupView) {
        if (pop.isShow) {
            pop.smartDismiss()
            pop.show()
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("暂停")
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // The picture-in-picture state is stored in the view model before the chrome is hidden, so
        // observers see it alongside the layout change.
        viewModel.setIsPictureInPicture(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            binding.clOperation.visibility = View.GONE
            binding.clHeader.visibility = View.GONE
            // clButton becomes INVISIBLE rather than GONE, so it keeps its layout space. It is not
            // made visible again when leaving picture-in-picture.
            binding.clButton.visibility = View.INVISIBLE
        } else {
            binding.clOperation.visibility = View.VISIBLE
            binding.clHeader.visibility = View.VISIBLE
        }
    }

}
