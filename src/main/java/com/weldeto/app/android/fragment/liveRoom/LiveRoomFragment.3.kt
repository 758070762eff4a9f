package com.weldeto.app.android.fragment.liveRoom

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import coil.load
import com.lxj.xpopup.core.BasePopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.event.Im2LiveRoomEvent
import com.weldeto.app.android.event.ImMsgRecordEvent
import com.weldeto.app.android.event.ImSetQuestionEvent
import com.weldeto.app.android.event.ImgFullScreenEvent
import com.weldeto.app.android.event.LiveRoomOnlineNumEvent
import com.weldeto.app.android.event.VideoFullScreenEvent
import com.weldeto.app.android.fragment.dialog.ConfirmDialogFragment
import com.weldeto.app.android.fragment.dialog.ImageDialogPopView
import com.weldeto.app.android.fragment.liveRoom.question.LiveRoomQuestionFragment
import com.weldeto.app.android.popView.PopLiveRecordConfirm
import com.weldeto.app.android.popView.PopLiveRecordWaiting
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomFragment : Fragment() {

    private lateinit var binding: FragmentLiveRoomBinding
    private lateinit var questionFragment: LiveRoomQuestionFragment
    private var mIsRecordLoadGif = false
    internal lateinit var popRecordWaiting: BasePopupView
    private lateinit var recordWaiting: PopLiveRecordWaiting
    internal lateinit var popRecordResponse: BasePopupView
    private lateinit var recordResponse: PopLiveRecordConfirm
    private lateinit var popExit: BasePopupView
    internal lateinit var confirmDialog: ConfirmDialogFragment
    private lateinit var imgDialogPopView: ImageDialogPopView

    private lateinit var viewModel: LiveRoomViewModel

    // 直播已开始时先弹窗确认，否则直接退出
    private fun onExitClick(view: View) {
        // isStartLive must hold a value before the exit button is used, or the !! throws.
        if (viewModel.isStartLive.value!!) {
            popExit.show()
        } else {
            exitLiveRoom()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImgFullScreenEvent) {
        // An empty path is ignored, so the popup is never opened without content.
        if (event.path.isNotEmpty()) {
            imgDialogPopView.showParent()
            imgDialogPopView.showImg(event.path)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoFullScreenEvent) {
        if (event.path.isNotEmpty()) {
            imgDialogPopView.showParent()
            imgDialogPopView.showVideo(event.path)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Im2LiveRoomEvent) {
        // -1 leaves the page, 0 reports the interface call as successful, 1 opens the online data;
        // any other type is ignored.
        when (event.type) {
            -1 -> {
                returnLastPage()
            }
            0 -> {
                viewModel.onInterfaceSuccess()
            }
            1 -> {
                openOnlineData(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImSetQuestionEvent) {
        // The question tab is assumed to be at index 1; it is selected before the question is
        // created so the new question appears on the visible page.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))

        val question = event.msgShow.content
        // A null content still creates a question, with empty text.
        questionFragment.createQuestion(question ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LiveRoomOnlineNumEvent) {
        viewModel.changeOnlineNum(event.num)
        // A negative num is taken as a user leaving, so any pending speak request from that user
        // is removed too.
        if (event.num < 0) {
            viewModel.deleteAskSpeak(event.userId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImMsgRecordEvent) {
        // Only messages whose receiver list holds the current user's id take the request and
        // response branches; everyone else only mirrors start and end. user.value must already be
        // set, or the !! throws before any action is read.
        if (event.msg.receiver.contains(viewModel.user.value!!.id)) {
            // 消息给当前用户
            when (event.msg.action) {
                // 收到拉取请求
                ImCustomMsgBean.ACTION.REQUEST.label -> {
                    popRecordResponse.show()
                    recordResponse.setUser(event.sender)
                }
                // 收到客户的响应
                ImCustomMsgBean.ACTION.RESPONSE.label -> {
                    // A RESPONSE message must carry agree; a null value throws here instead of
                    // being read as a refusal.
                    val agree = event.msg.agree!!
                    if (agree) {
                        // Recording starts only after the view model accepts the agreeing sender
                        // and calls onSuccess; until then the waiting popup stays open.
                        viewModel.addAgreeResponse(
                            event.sender,
                            object : SuccessInterface {
                                override fun onSuccess() {
                                    popRecordWaiting.smartDismiss()
                                    localStartRecord()
                                }
                            },
                        )
                    } else {
                        // 拒绝
                        if (popRecordWaiting.isShow) {
                            recordWaiting.setRefuse(event.sender)
                        }
                        // 发通知给对应的接收者，取消接收人列表中对应接收者
                        viewModel.sendRecordCreatorCancelMsg(RecordCreatorCancelCallback())
                    }
                }
                // 收到客户的取消响应
                ImCustomMsgBean.ACTION.CANCEL.label -> {
                    popRecordResponse.smartDismiss()
                }
                // 收取发起者的录制开始
                ImCustomMsgBean.ACTION.START.label -> {
                    localStartRecord()
                }
                // 收取发起者的录制结束
                ImCustomMsgBean.ACTION.END.label -> {
                    viewModel.recordEndLocalShow()
                }
            }
        } else {
            // 消息给其他客户
            when (event.msg.action) {
                ImCustomMsgBean.ACTION.START.label -> {
                    viewModel.recordStartLocalShow()
                }
                ImCustomMsgBean.ACTION.END.label -> {
                    viewModel.recordEndLocalShow()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun localStartRecord() {
        // Order matters: the recording state is shown first, then the countdown text is reset to
        // "3" and made visible before the timer starts, so a second start always counts from 3
        // again.
        viewModel.recordStartLocalShow() // 本地显示录制开始
        binding.tvCountDown.text = "3"
        binding.tvCountDown.visibility = View.VISIBLE
        recordCountDown.start()
    }

    private fun initObserve() {
        viewModel.recordTime.observe(viewLifecycleOwner) { str ->
            // 由"开始录制"恢复成"录制中"，重新设置 gif 录制资源
            if (str == getString(R.string.live_room_record_icon)) {
                binding.ivRecordMicro.load(R.drawable.sound_recording)
                // Resetting the flag here lets the next non-icon value reload the gif once more.
                mIsRecordLoadGif = false
            } else if (mIsRecordLoadGif != true) {
                // 设置 gif 录制资源
                mIsRecordLoadGif = true
                binding.ivRecordMicro.load(R.drawable.voice_02)
            }
        }

        viewModel.overInviteLimit.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                // 超过邀请限制次数，弹窗提示
                confirmDialog.showNow(childFragmentManager, "CONFIRM_DIALOG")
                confirmDialog.setContent(
                    getString(R.string.live_room_invite_limit),
                    getString(R.string.known),
                    "",
                    RecordInviteLimitCallback(this),
                )
            }
        }

        /**
         * 观众列表请求状态
         * 1. Loading
         * 2. Success
         * 3. Failed
         */
        viewModel.theAudienceData.observe(viewLifecycleOwner, {
            when (it) {
                is LiveRoomViewModel.AudienceList.Loading -> {}
                is LiveRoomViewModel.AudienceList.Success -> {}
                is LiveRoomViewModel.AudienceList.Failed -> {}
            }
        })

        // 直播间数据
        viewModel.room.observe(viewLifecycleOwner) { bean ->
            when (bean) {
                is LIveRoomBean.Loading -> {}
                is LIveRoomBean.Failed -> {}
                is LIveRoomBean.Success -> {

                }
            }
        }

        /**
         * 用户信息
         * 1. Default
         * 2. Loading
         * 3. Success
         * 4. Failed
         */
        viewModel.info.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LiveRoomVo.Default -> {}

                is LiveRoomVo.Loading -> {}

                is LiveRoomVo.Success -> {
                    binding.toolbar.tvTitle.text = state.room?.name
                    // Old pages are cleared before the new adapter is set so views from an earlier
                    // room are not left in the pager.
                    binding.viewPager.removeAllViews()

                    binding.viewPager.apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                        )

                        // A Success state must carry a room; the title above tolerates null, but
                        // this line throws on it.
                        adapter = CustomAdapter(state.room!!)
                    }
                }

                is LiveRoomVo.Failed -> {
                    // 显示错误提示
                    showToastMsg(state.errorMsg)
                }
            }
        }

        /**
         * 用户头像
         * 1. 加载成功
         */
        viewModel.userAvatar.observe(viewLifecycleOwner) { avatar ->
            binding.toolbar.cIvAvatar.load(avatar) {
            }
        }

        /**
         * 房间用户列表
         * 1. 加载中
         * 2. 加载成功
         * 3. 加载失败
         */
        viewModel.userListData.observe(viewLifecycleOwner) { data ->
            when (data) {
                is LiveRoomViewModel.UserList.Success -> {
                    // 加载成功
                    binding.etSendMessage.hint = "${data.list.size}人在线，说点什么～"
                }
                is LiveRoomViewModel.UserList.Failed ->  {}
                is LiveRoomViewModel.UserList.Loading -> {}
            }
        }

        viewModel.currentLinkInviteLocal.observe(viewLifecycleOwner) { }

        viewModel.currentLinkInviteRemote.observe(viewLifecycleOwner) { }

        viewModel.needFreshLinkView.observe(viewLifecycleOwner) { }

        viewModel.communicationIdNeedClean.observe(viewLifecycleOwner) { }

        // This second observer on recordTime does nothing; the gif switching lives in the first
        // one.
        viewModel.recordTime.observe(viewLifecycleOwner) { }
    }
}
