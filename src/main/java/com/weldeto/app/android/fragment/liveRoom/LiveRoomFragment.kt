/*
 * Runs one live room screen, either for the room's owner, who goes live through the TRTC SDK, or
 * for a viewer, who watches through a pull-stream player, an on-demand opener video or an opener
 * image. onCreateView builds the view model from the binding's four chat-view slots, sets up
 * buttons, players and popups, and then asks the view model for room info; the pager, observers
 * and post-start popups are built only when that call succeeds, because they read the loaded info,
 * user and audience values with non-null assertions. After that, LiveData observers drive the
 * player type, the link-mic grid layout, the record-time display and the dialogs. Two buses feed
 * the fragment: EventBus @Subscribe handlers, registered in initPager, for IM-driven events, and
 * BusUtils tags, registered in onCreateView, for popup and IM callbacks. onDestroy unregisters
 * both, cancels the countdown and tears down the TRTC shared instance.
 */
package com.weldeto.app.android.fragment.liveRoom

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.beust.klaxon.Klaxon
import com.blankj.utilcode.util.BusUtils
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.bean.liveRoom.LIveRoomBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomCommunicationBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomRewardBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.constant.ImConstant
import com.weldeto.app.android.constant.LiveRoomConstant
import com.weldeto.app.android.constant.blankj.BlankjBusConstant
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.database.LocalDatabase
import com.weldeto.app.android.database.entity.UserInfo
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.event.Im2LiveRoomEvent
import com.weldeto.app.android.event.ImMsgRecordEvent
import com.weldeto.app.android.event.ImSetQuestionEvent
import com.weldeto.app.android.event.ImgFullScreenEvent
import com.weldeto.app.android.event.LiveRoomOnlineNumEvent
import com.weldeto.app.android.event.VideoFullScreenEvent
import com.weldeto.app.android.fragment.dialog.ConfirmDialogFragment
import com.weldeto.app.android.fragment.dialog.ImageDialogPopView
import com.weldeto.app.android.fragment.im.ImFragment
import com.weldeto.app.android.fragment.im.input.CommunicateAtInterface
import com.weldeto.app.android.fragment.liveRoom.adv.PopLiveAdvertisement
import com.weldeto.app.android.fragment.liveRoom.announce.PopLiveAnnounce
import com.weldeto.app.android.fragment.liveRoom.demo.LiveRoomDemoFragment
import com.weldeto.app.android.fragment.liveRoom.link.LiveLinkAcceptPop
import com.weldeto.app.android.fragment.liveRoom.link.LiveLinkWaitingPop
import com.weldeto.app.android.fragment.liveRoom.question.LiveRoomQuestionFragment
import com.weldeto.app.android.fragment.liveRoom.reward.pop.PopLiveReward
import com.weldeto.app.android.fragment.liveRoom.reward.pop.PopLiveRewardReceiveView
import com.weldeto.app.android.fragment.liveRoom.translate.LiveTranslateFragment
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListFragment
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomOnlineFragment
import com.weldeto.app.android.im.MediaService
import com.weldeto.app.android.network.BaseNetwork
import com.weldeto.app.android.network.ContentData
import com.weldeto.app.android.network.LiveInfoApi
import com.weldeto.app.android.network.LiveInfoApiService
import com.weldeto.app.android.popView.PopCenterConfirm
import com.weldeto.app.android.popView.PopCenterConfirmSingle
import com.weldeto.app.android.popView.PopLiveExit
import com.weldeto.app.android.popView.PopLiveRecordConfirm
import com.weldeto.app.android.popView.PopLiveRecordWaiting
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.vo.UserVo
import com.weldeto.app.android.vo.live.LiveRoomVo
import kotlin.math.ceil
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Argument keys: newInstance writes them and onCreate reads them back.
 */
private const val IS_OWNER = "isOwner"
private const val LIVE_ID = "liveId"

/**
 * 直播间页面，用于直播或观看
 */
class LiveRoomFragment : Fragment() {

    //视图模型
    internal lateinit var viewModel: LiveRoomViewModel
    /**
     * Assigned in onCreateView before any other method touches the views. Every listener, observer
     * and bus handler below reads it.
     */
    private lateinit var binding: FragmentLiveRoomBinding

    /**
     * Created in initPager, which runs only after room info loads. The room observer, the manage
     * and online dialogs and handleImMsg all use it, so none of them may run before initPager.
     */
    internal lateinit var imFragment: ImFragment

    // 问题dialog
    private lateinit var questionFragment: LiveRoomQuestionFragment

    // 观众列表dialog
    private lateinit var audienceDialog: LiveRoomAudienceFragment

    // 在线用户列表dialog
    private lateinit var onlineDialog: LiveRoomOnlineFragment

    // 聊天man列表dialog
    // 成员列表
    private lateinit var userListFragment: ImUserListFragment

    // 广告等待dialog
    //用于接受未显示的广告
    private val waitingAdv = mutableListOf<ImCustomMsgBean.ImageDTO>()
    //全屏图片弹窗
    private lateinit var imgDialogPopView: ImageDialogPopView

    // 上麦确认
    internal lateinit var confirmDialog: ConfirmDialogFragment

    // 员工端
    private var isOwner by Delegates.notNull<Boolean>()

    // 直播间id
    //直播间 id
    internal lateinit var liveId: String

    // 操作菜单列表
    private lateinit var operationTitles: List<String>

    // 开始直播 等待弹窗
    // dialog Record confirm pop
    lateinit var recordWaiting: PopLiveRecordWaiting

    // 开始直播确认弹窗
    private lateinit var recordResponse: PopLiveRecordConfirm

    // 是否显示录屏等待gif
    private var mIsRecordLoadGif = false

    /**
     * Built in initPopAfterStartLive around recordResponse. The IM REQUEST, CANCEL and confirm
     * callbacks assume that method has already run.
     */
    internal lateinit var popRecordResponse: BasePopupView

    /**
     * Built in initPop with outside-tap dismissal disabled. It stays open until the creator
     * cancels or until an agreeing RESPONSE arrives for this user.
     */
    internal lateinit var popRecordWaiting: BasePopupView

    // 结束直播弹窗
    private lateinit var popExit: BasePopupView

    // 停止录屏弹窗
    private lateinit var popRecordStop: BasePopupView

    // 连续送礼弹窗
    // 自定义弹窗
    private lateinit var popReward: BasePopupView

    // 广告弹窗
    //广告
    private lateinit var popAdv: PopLiveAdvertisement

    // 打赏弹窗
    //礼物动画
    private lateinit var popRewardShow: PopLiveRewardReceiveView

    // 公告弹窗
    private lateinit var popAnnounce: BasePopupView

    // 连麦前倒数等待弹窗
    private lateinit var linkWaitingPop: LiveLinkWaitingPop

    // 连麦时 用户接受倒数弹窗
    private lateinit var linkAcceptPop: LiveLinkAcceptPop

    // 录屏intent
    private var shareService: Intent? = null

    /**
     * 是否全屏
     */
    private var mIsPlayerFullScreen: Boolean = false

    // linkMicPagerAdapter
    // 腾讯播流视图
    // 拉流数据
    private lateinit var mView: TXCloudVideoView
    //点播播放器
    private lateinit var mVodPlayer: TXVodPlayer
    //直播播放器
    private lateinit var mLivePlayer: TXLivePlayer
    // linkMicPagerAdapter end

    // 腾讯云
    private var mTRTCCloud: TRTCCloud? = null
    /**
     * Tracks the current camera side. Starts as the front camera.
     */
    //是否使用前置摄像头
    private var mIsFrontCamera = true //是否是前置摄像头
    // 是否是听筒 == true麦克风，false扬声器
    private var mAudioRouteFlag = true
    private var mIsAudioMute = false // 是否静音
    // 腾讯设备管理（负责前后置摄像头的切换与音频输出设备切换）
    private var mTXDeviceManager: TXDeviceManager? = null

    // 是否共享屏幕
    private var mIsShareScreen = false
    /**
     * Set when sharing starts while video is muted, so that stopping the share calls muteVideo
     * again to return to that muted state.
     */
    private var mIsShareScreenBeforeMute = false
    //本地摄像头视图
    private lateinit var mTXCVVLocalPreviewView: TXCloudVideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null arguments bundle skips both assignments, leaving isOwner unset and liveId
        // uninitialized.
        arguments?.let {
            isOwner = it.getBoolean(IS_OWNER)
            liveId = it.getString(LIVE_ID, "")
        }
    }

    /**
     * The order below matters. The view model must exist before initButton, because
     * loadFullScreenIcon and changeVideoIcon read it. The pager must exist before initObserve,
     * because the room observer calls imFragment.initType.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lifecycleScope.launch { }

        initPermissionWithPermissionCheck()

        BusUtils.register(this)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_live_room,
            container,
            false
        )

        // The loading drawable is shown while room info loads. clBody becomes visible only in the
        // success callback.
        binding.ivLoading.load(R.drawable.loading)

        // The factory receives the four chat-view slots (video view, its constraint parent and its
        // mask) for index 0 to 3. findChatViewOrigin later hands these slots back when the grid is
        // re-chained.
        val application = requireNotNull(this.activity).application
        val dataSourceDao = LocalDatabase.getInstance(application).getLocalDatabaseDao()
        // 创建viewModel
        val viewModelFactory = LiveRoomViewModelFactory(
            liveId = liveId,
            dataSourceDao,
            application,
            fragment = this,
            binding.txcvv0,
            binding.clTxcvv0,
            binding.mask0,
            binding.txcvv1,
            binding.clTxcvv1,
            binding.mask1,
            binding.txcvv2,
            binding.clTxcvv2,
            binding.mask2,
            binding.txcvv3,
            binding.clTxcvv3,
            binding.mask3
        )
        viewModel =
            ViewModelProvider(
                this, viewModelFactory
            ).get(LiveRoomViewModel::class.java)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // 初始化右侧按钮
        initButton()

        // 初始化播放器
        initPlayer()

        // 初始化dialog
        initDialog()

        // 初始化弹窗
        initPop()

        // 初始化监听器
        initListener()

        binding.clReturn.setOnClickListener {
            returnLastPage()
        }

        // On success the owner gets the "ready" overlay and starts the live stream only when it is
        // tapped, while a viewer enters the room right away. On failure the activity finishes.
        viewModel.initRoomInfo(object : SuccessInterface {
            override fun onSuccess(isStartLive: Boolean) {
                initPager()
                initObserve()
                initPopAfterStartLive()

                // viewModel.initLiveInfo runs only for the owner, before the ready tap, so the
                // live data is prepared by the time startLive is called.
                if (isOwner) {
                    viewModel.initLiveInfo()
                    binding.clLiveReady.visibility = View.VISIBLE
                    binding.clLiveReady.setOnClickListener {
                        binding.clLiveReady.visibility = View.GONE
                        viewModel.startLive()
                    }
                } else {
                    viewModel.enterRoom()
                }

                binding.clBody.visibility = View.VISIBLE
            }

            override fun onFailed() {
                returnLastPage()
            }
        })

        binding.ivShare.setOnClickListener { FlutterUtil.openShare(liveId) }

        return binding.root
    }

    /**
     * Drives the 3-2-1 overlay after recording starts. CountDownTimer calls onTick right away and
     * then about every second. For example, 2998 ms left gives ceil(2.998) = 3, and 1995 ms gives
     * "2". When the timer finishes, the text is hidden rather than set to 0.
     */
    private val recordCountDown = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvCountDown.text = (ceil(millisUntilFinished.toDouble() / 1000).toInt().toString())
        }

        override fun onFinish() {
            binding.tvCountDown.visibility = View.INVISIBLE
        }
    }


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
            // Runs in the fragment's lifecycleScope. The two announcement views are hidden only
            // after deleteAnnounce returns inside that coroutine.
            lifecycleScope.launch {
                viewModel.deleteAnnounce()
                binding.clAnnounce.visibility = View.GONE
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
        // Shared by the record time bar and the big record icon. Only the room creator gets past
        // the first check. A non-zero recordAt means a recording is running, so the tap asks to
        // stop it; otherwise the tap sends a record request and opens the waiting popup after the
        // send succeeds.
        val onlineLayoutClick = View.OnClickListener {
            if (viewModel.user.value!!.id != viewModel.info.value!!.creator.id) return@OnClickListener
            if (0L != viewModel.info.value!!.recordAt) {
                // stop record
                popRecordStop.show()
            } else {
                // start record
                viewModel.sendRecordCreatorRecordMsg(object : SuccessInterface {
                    override fun onSuccess() {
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
        // Cancelling from the waiting popup tells the receivers the request is withdrawn. The
        // popup closes only once that message's success callback fires.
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
        popRecordWaiting =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(recordWaiting)
        // The receiver's answer to a record request. Both agree and cancel send an IM reply first
        // and close popRecordResponse only in that reply's success callback.
        recordResponse = PopLiveRecordConfirm(requireContext(), object : SuccessInterface {
            override fun onSuccess() {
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

        // The stop confirmation calls recordCreatorEnd. Only the creator can open it, through
        // onlineLayoutClick.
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

    /**
     * Must run after room info loads. popReward's constructor reads theAudienceData, user and info
     * with non-null assertions, and onBackPressed checks whether popExit is initialized to tell
     * whether this method has run.
     */
    private fun initPopAfterStartLive() {
        // header クローズボタン
        binding.ivClose.setOnClickListener {
            onExitClick(it)
        }

        popRecordResponse = XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(
            recordResponse
        )

        popExit =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(
                    PopLiveExit(
                        requireContext(),
                        isOwner
                    )
                )
        // Built with isDestroyOnDismiss(true), so openReward later builds a fresh instance, using
        // the audience list current at that moment, every time it is opened.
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
        // The view model is told first, so state that depends on picture-in-picture is updated
        // before the chrome is hidden or restored.
        viewModel.setIsPictureInPicture(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            binding.clOperation.visibility = View.GONE
            binding.clHeader.visibility = View.GONE
            // clButton becomes INVISIBLE rather than GONE, so it keeps its layout space. Leaving
            // picture-in-picture gives it back the state its binding shows.
            binding.clButton.visibility = View.INVISIBLE
        } else {
            binding.clOperation.visibility = View.VISIBLE
            binding.clHeader.visibility = View.VISIBLE
            binding.clButton.visibility = if (viewModel.mIsShowButton.value == true
                && viewModel.isOnlyPreview.value != true) View.VISIBLE else View.INVISIBLE
        }
    }


    // 直播已开始时先弹窗确认，否则直接退出
    private fun onExitClick(view: View) {
        // Throws if isStartLive has no value yet. The close button that calls this is wired only
        // after room info loads.
        if (viewModel.isStartLive.value!!) {
            popExit.show()
        } else {
            exitLiveRoom()
        }
    }

    /**
     * Registered on EventBus in initPager. Empty paths are ignored so an empty image dialog is
     * never opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImgFullScreenEvent) {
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
        // -1 leaves the room, 0 reports interface success to the view model, and 1 opens the
        // online list in @ mode, which also opens the chat input. Any other type is ignored.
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
        // Index 1 is the question page, following the fragments order built in initPager: chat,
        // question, demo, then the optional translate page. A null message content becomes an
        // empty question.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))

        val question = event.msgShow.content
        questionFragment.createQuestion(question ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LiveRoomOnlineNumEvent) {
        viewModel.changeOnlineNum(event.num)
        // A negative count is taken as a user leaving, so that user's pending ask-to-speak entry
        // is removed as well.
        if (event.num < 0) {
            viewModel.deleteAskSpeak(event.userId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImMsgRecordEvent) {
        // Record handshake. The creator sends REQUEST, the receiver answers with RESPONSE or
        // CANCEL, and START/END mark the recording itself. Messages addressed to this user drive
        // the popups. Users outside the receiver list only mirror the START/END display.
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
                    // agree must be present on a RESPONSE, because a null value throws here.
                    val agree = event.msg.agree!!
                    if (agree) {
                        // Once the view model has accepted the agreeing responder, the waiting
                        // popup closes and this side starts its local record display and
                        // countdown.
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
        // The text is preset to "3" before the timer starts, so the overlay never shows stale text
        // before the first tick.
        viewModel.recordStartLocalShow() // 本地显示录制开始
        binding.tvCountDown.text = "3"
        binding.tvCountDown.visibility = View.VISIBLE
        recordCountDown.start()
    }

    private fun initObserve() {
        // When the text equals the idle record label, the static drawable comes back and the flag
        // clears. The first tick with any other text loads the gif once, and later ticks skip the
        // load while the flag stays true. For example, "00:01" loads the gif and "00:02" does
        // nothing.
        viewModel.recordTime.observe(viewLifecycleOwner) { str ->
            // 由"开始录制"恢复成"录制中"，重新设置 gif 录制资源
            if (str == getString(R.string.live_room_record_icon)) {
                binding.ivRecordMicro.load(R.drawable.sound_recording)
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
        })

        // 直播间数据
        viewModel.room.observe(viewLifecycleOwner) { bean ->
            observeLiveType(bean)
        }

        /**
         * 用户信息
         * 1. Default
         * 2. Loading
         * 3. Success
         * 4. Failed
         */
        viewModel.info.observe(viewLifecycleOwner) { state ->
            observeChatViews(state)
        }

        /**
         * 用户头像
         * 1. 加载成功
         */
        viewModel.userAvatar.observe(viewLifecycleOwner) { avatar ->
            observeCoverImage(avatar)
        }

        /**
         * 房间用户列表
         * 1. 加载中
         * 2. 加载成功
         * 3. 加载失败
         */
        viewModel.userListData.observe(viewLifecycleOwner) { data ->
            observeUserList(data)
        }

        viewModel.currentLinkInviteLocal.observe(viewLifecycleOwner) { observeLinkWaiting(it) }

        viewModel.currentLinkInviteRemote.observe(viewLifecycleOwner) { observeLinkAccept(it) }

        viewModel.needFreshLinkView.observe(viewLifecycleOwner) { handleChatViewsChanged(it) }

        viewModel.communicationIdNeedClean.observe(viewLifecycleOwner) { stopRemote(it) }

        // This second observer on recordTime shows the time in the big record icon; the gif
        // switching lives in the first one.
        viewModel.recordTime.observe(viewLifecycleOwner) { handleRecordTime(it) }
    }

    /**
     * Sets up the IM page for the room's group before switching players. Host and connect rooms
     * stop the pull player and publish through TRTC. Watch rooms leave TRTC and play the pull
     * stream, the looping opener video or the opener image.
     */
    private fun observeLiveType(bean: LIveRoomBean) {
        val vo = viewModel.info.value!!
        imFragment.initType(ImConstant.ChatType.GROUP, vo.groupId, vo.creator.id, viewModel.user.value!!.id, viewModel)
        when (bean.type) {
            LiveRoomConstant.TYPE.LIVE_HOST, LiveRoomConstant.TYPE.LIVE_CONNECT -> {
                mLivePlayer.stopPlay(true)
                binding.iconVideo.visibility = View.VISIBLE
                binding.iconAudio.visibility = View.VISIBLE
                binding.iconCamera.visibility = View.VISIBLE
                // A connected guest gets the fullscreen and online buttons and keeps the camera
                // state from the room bean. The host gets share, manage and announcement controls
                // and can delete the announcement.
                if (LiveRoomConstant.TYPE.LIVE_CONNECT == bean.type) {
                    binding.iconFull.visibility = View.VISIBLE
                    viewModel.setIsMuteVideo(bean.isOpenCamera)
                    binding.iconChat.visibility = View.GONE
                    binding.iconShare.visibility = View.GONE
                    binding.iconManage.visibility = View.GONE
                    binding.iconAnnounce.visibility = View.GONE
                    binding.iconOnline.visibility = View.VISIBLE
                    // Posted sticky so the chat input receives the icon flags even if it
                    // subscribes after this post.
                    BusUtils.postSticky("LiveInputIcon", ImFragment.IconShow(true, true, false))
                } else {
                    // The mute value set here passes through the single muteVideo call at the end
                    // of enterRoom, which flips the view model flag and then applies the result to
                    // the SDK.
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
                // initTrtc must run again here because exitRoom destroys the shared TRTC instance,
                // and enterRoom only acts on a non-null mTRTCCloud.
                initTrtc()
                enterRoom()
            }

            LiveRoomConstant.TYPE.WATCH -> {
                // Leaves any TRTC session, so a user switched to watching stops publishing before
                // the pull stream starts.
                exitRoom()
                // 2: the room is currently streaming
                if (2 == vo.liveStatus) {
                    mLivePlayer.startLivePlay(vo.pullUrl, 1)
                } else {
                    if (!vo.openVideoUrl.isNullOrBlank()) {
                        // A new on-demand player is created each time this branch runs.
                        // setLiveStart and onDestroy stop it only if it was ever initialized.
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
        // mTRTCCloud is null until initTrtc runs, so before that only the cover image view
        // updates.
        mTRTCCloud?.setVideoMuteImage(bitmap, 5)
        binding.imageCoverSelf.load(bitmap)
    }

    private fun observeUserList(list: LiveRoomViewModel.UserList) {
        // showNow is skipped while the dialog is already resumed, so repeated emissions do not add
        // it twice. They only refresh its list. When the list is hidden, the audience dialog is
        // dismissed too.
        if (::userListFragment.isInitialized && list.isShow) {
            if (!userListFragment.isResumed) {
                userListFragment.showNow(childFragmentManager, "UserListDialog")
            }
            userListFragment.setList(list.userList, list.type, viewModel.user.value!!.id, viewModel.groupId)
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
        // A non-null user means an invite is pending and the popup shows that user. Null means the
        // invite ended, and an open popup switches to its refused text.
        vo?.apply {
            linkWaitingPop.setUser(this)
        } ?: apply {
            if (linkWaitingPop.isShow) {
                linkWaitingPop.refuseText()
            }
        }
    }

    private fun observeLinkAccept(vo: UserVo?) {
        // Null means the remote invite was withdrawn, so an accept popup still on screen closes
        // through its cancel path.
        vo?.apply {
            linkAcceptPop.setUser(this)
        } ?: apply {
            if (linkAcceptPop.isShow) {
                linkAcceptPop.dismissFromCancel()
            }
        }
    }


    // Re-chains the four chat views and their name labels to each other once the chat views changed
    private fun handleChatViewsChanged(needFresh: Boolean) {
        // Lays the four slots out as a 2x2 grid. v0 sits top-left and v1 top-right, each above v3
        // or v2. Each block sets its constraints and clears the opposite ones to UNSET, because
        // ConstraintLayout.LayoutParams keeps earlier anchors and both sides would otherwise stay
        // pinned.
        if (needFresh) {
            val v0 = viewModel.findChatViewOrigin(0)
            val v1 = viewModel.findChatViewOrigin(1)
            val v2 = viewModel.findChatViewOrigin(2)
            val v3 = viewModel.findChatViewOrigin(3)

            (v0.viewParent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToStart = v1.viewParent.id
                bottomToTop = v3.viewParent.id
                topToBottom = ConstraintSet.UNSET
                startToEnd = ConstraintSet.UNSET
                endToEnd = ConstraintSet.UNSET
                bottomToBottom = ConstraintSet.UNSET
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

                // A positive x places v2 in the right column, after v0. Otherwise v2 takes the
                // left column and chains to v3. For example, with x = 0 and v3 visible, v2 ends at
                // v3's start and v3 starts at v2's end, so the bottom row reads v2 then v3.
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

                // A hidden v3 is parked in the left column, before v2. A visible v3 sits in the
                // right column, after v2.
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

            // The view model is given the new fullscreen state before the previews are rebound.
            // isEnter is false, so only slots flagged needStart restart their remote views.
            viewModel.finishFreshLinkView(mIsPlayerFullScreen)

            localRemotePreviewAll(false)
        }
    }

    private fun handleMixVideo(originWHStr: String) {
        if (originWHStr.isNotEmpty())
            mixVideo()
    }

    private fun handleRecordTime(time: String?) {
        binding.iconRecordBig.tvTime.text = time
    }

    private fun initButton() {
        // loadFullScreenIcon ends by calling changeFullScreen(false), which calls
        // finishFreshLinkView. This is why the view model must exist before initButton.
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
            // Opening the manage list clears the red dot that speakerAdd shows when someone asks
            // to speak.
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
            // already holding a LiveRoomVo; a null value makes the non-null assertion throw.
            BusUtils.postSticky(
                "LiveAnnounceEdit",
                viewModel.info.value!!.announcement
            )
        }
    }

    /**
     * isEnter defaults to true, so by default every visible remote slot starts its view. The grid
     * re-chain passes false to restart only the slots marked needStart.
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


  /** 预览本地或远端用户视频 */
  @SuppressLint("WrongConstant")
  private fun localRemotePreview(
    info: LiveRoomCommunicationBean,
    view: TXCloudVideoView,
    viewId: Int,
    isEnter: Boolean = false
  ) {
    // Nothing happens unless the room is live and the slot is visible. The owner's slot gets no
    // remote view: the local self preview layout is pinned over that slot's parent instead.
    if (viewModel.isLive.value == true && info.visible) {
      if (info.isOwner) {
        binding.layoutLiveSelf.updateLayoutParams<ConstraintLayout.LayoutParams> {
          startToStart = viewId
          endToEnd = viewId
          topToTop = viewId
          bottomToBottom = viewId
        }
      } else if (info.needStart || isEnter) {
        mTRTCCloud?.startRemoteView(info.userId, 0, view)
      }
    }
  }

  /**
   * Hands the user id to the view model's exit handling.
   */
  fun handleCancelCommunication(userId: String) {
    viewModel.handleUserExitLive(userId)
  }


  // 直播混流
  fun mixVideo() {
    // A null parameter set from the view model skips the call, so no mix config is sent. The
    // screen-share flag is passed so the mix can account for the shared screen.
    val param = viewModel.getTrtcMixParam(mIsShareScreen)
    Timber.d("混流画面参数: %s", Klaxon().toJsonString(param))
    param?.let {
      mTRTCCloud?.setMixTranscodingConfig(it)
      Timber.d("开始混流")
    }
  }

  // 关闭连麦等待弹窗
  fun dismissLinkWaiting() {
    linkWaitingPop.smartDismiss()
  }


  // 返回上一页面
  fun returnLastPage() {
    // Finishes the activity first and then stops the pull player, destroys its view, tells the
    // Flutter side the live session ended and leaves the IM group. Both failed room loading and
    // every exit path end here.
    activity?.finish()
    mLivePlayer.stopPlay(true)
    mView.onDestroy()
    FlutterUtil.postLiveOver(liveId, isOwner)
    MainApplication.im.exitLiveGroup()
  }

  // 切换音频输出通道
  fun audioRoute() {
    if (mAudioRouteFlag) {
      mAudioRouteFlag = false
      // Throws if TRTC was never initialized, because the device manager comes from initTrtc.
      mTXDeviceManager!!.setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece)
    } else {
      mAudioRouteFlag = true
      mTXDeviceManager!!.setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone)
    }
  }

  // 载入全屏图标
  private fun loadFullScreenIcon() {
    binding.iconFull.imageIcon.run {
      load(R.drawable.full_screen)
    }
    binding.iconFull.textView.setText(R.string.fullscreen)
    binding.iconNarrow.imageIcon.run {
      load(R.drawable.full_screen_close)
    }
    binding.iconNarrow.textView.setText(R.string.narrow)
    changeFullScreen(false)
  }

  // 切换全屏播流
  private fun changeFullScreen(isFull: Boolean) {
    mIsPlayerFullScreen = isFull
    if (isFull) {
      binding.clButtonFull.visibility = VISIBLE
      binding.clButtonNormal.visibility = INVISIBLE
      binding.layoutLiveSelf.visibility = INVISIBLE
      // Height is changed before ConstraintSet.clone, because clone copies the current layout
      // params and applyTo writes them back; cloning first would restore the old height.
      // Fullscreen uses MATCH_PARENT with no ratio. Normal mode uses 0 height so the 16:9 ratio
      // sets the player's height from its width.
      binding.clPlayer.updateLayoutParams {
        height = ViewGroup.LayoutParams.MATCH_PARENT
      }
      ConstraintSet().run {
        clone(binding.clBody)
        setDimensionRatio(R.id.cl_player, null)
        applyTo(binding.clBody)
      }
    } else {
      binding.clButtonFull.visibility = INVISIBLE
      binding.clButtonNormal.visibility = VISIBLE
      binding.layoutLiveSelf.visibility = VISIBLE
      binding.clPlayer.updateLayoutParams {
        height = 0
      }
      ConstraintSet().run {
        clone(binding.clBody)
        setDimensionRatio(R.id.cl_player, "16:9")
        applyTo(binding.clBody)
      }
    }
    viewModel.finishFreshLinkView(mIsPlayerFullScreen)
  }

  // 静音 / 开启 视频
  private fun muteVideo(isForced: Boolean = false) {
    // Muting video while sharing the screen is refused with a toast, unless forced. shareScreen
    // forces it so the muted state is switched over around the capture.
    if (mIsShareScreen && !isForced) {
      MainApplication.makeToast(R.string.warn_share_screen)
      return
    }

    viewModel.changeIsMuteVideo()
    val value = viewModel.isMuteVideo.value!!

    // The avatar is set as the mute image before muting, so viewers see it in place of a frozen
    // frame.
    mTRTCCloud?.setVideoMuteImage(viewModel.userAvatar.value, 5)
    mTRTCCloud?.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, value)

    changeVideoIcon()
  }

  // 改变视频状态
  private fun changeVideoIcon() {
    // Throws if isMuteVideo has no value. initButton calls this during view creation, so the view
    // model must provide a starting value.
    val value = viewModel.isMuteVideo.value!!

    if (value) {
      binding.iconVideo.imageIcon.setImageResource(R.drawable.close_video)
      binding.iconVideo.textView.text = getString(R.string.live_room_icon_video)
    } else {
      binding.iconVideo.imageIcon.setImageResource(R.drawable.video)
      binding.iconVideo.textView.text = getString(R.string.live_room_icon_video_close)
    }
  }

  // 静音 / 开启 音频
  private fun muteAudio() {
    // Local state flips first and is then applied to the SDK. If TRTC is not set up, only the icon
    // changes.
    mIsAudioMute = !mIsAudioMute
    mTRTCCloud?.muteLocalAudio(mIsAudioMute)
    changeAudioIcon()
  }

  // 改变音频状态
  private fun changeAudioIcon() {
    binding.iconAudio.textView.text = getString(R.string.live_room_icon_audio)
    if (mIsAudioMute) {
      binding.iconAudio.imageIcon.setImageResource(R.drawable.silence)
    } else {
      binding.iconAudio.imageIcon.setImageResource(R.drawable.voice)
    }
  }

  // 切换前置 / 后置摄像头
  private fun switchCamera() {
    mIsFrontCamera = !mIsFrontCamera
    // Throws if called before initTrtc has cached the device manager.
    mTXDeviceManager!!.switchCamera(mIsFrontCamera)
  }

  // 改变摄像头状态
  private fun changeCameraIcon() {
    binding.iconCamera.textView.text = getString(R.string.live_room_icon_camera)
    binding.iconCamera.imageIcon.apply {
      setImageResource(R.drawable.camera)
    }
  }


    private fun shareScreen() {
        // Toggling off stops capture, reopens the camera preview, re-mutes if video was muted
        // before sharing, and stops the share service. Toggling on starts the service, stops the
        // camera preview and captures the screen on the big stream. Both cases end with mixVideo,
        // so the mix follows the new mode.
        mIsShareScreen = !mIsShareScreen

        changeShareIcon()

        if (!mIsShareScreen) {
            mTRTCCloud?.stopScreenCapture()

            mTRTCCloud?.startLocalPreview(
                mIsFrontCamera,
                mTXCVVLocalPreviewView
            )

            if (mIsShareScreenBeforeMute) {
                muteVideo()
            }

            if (null != shareService) {
                requireContext().stopService(shareService)
                shareService = null
            }
        } else {
            shareService = Intent(requireContext(), MediaService::class.java)
            requireContext().startService(shareService)

            val param = TRTCCloudDef.TRTCVideoEncParam()

            param.videoResolution = 110
            param.videoResolutionMode = 1
            param.videoFps = 15
            param.enableAdjustRes = false
            param.videoBitrate = 1300

            val params = TRTCCloudDef.TRTCScreenShareParams()

            mTRTCCloud?.stopLocalPreview()

            mTRTCCloud?.startScreenCapture(
                TRTCCloudDef.TRTC_VideoStreamTypeBig, param, params
            )

            // Sharing needs video unmuted. If it was muted, the state is recorded and muteVideo is
            // forced so the toggle gets past the sharing check.
            if (viewModel.isMuteVideo.value!!) {
                mIsShareScreenBeforeMute = true
                muteVideo(isForced = true)
            }
        }

        mixVideo()
    }

    private fun changeShareIcon() {
        if (mIsShareScreen) {
            val span = SpannableStringBuilder(
                getString(
                    R.string.live_room_icon_share_stop
                )
            )
            // The whole label is colored, from 0 to its length, to mark sharing as active.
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

        imFragment.cancelInput()

        // Users asking to speak become invitable entries. A null or empty ask list leaves the
        // hands-up list empty.
        var handsUpList: MutableList<LiveRoomUserBean> = mutableListOf()

        val askList = viewModel.askForSpeakList.value
        if (!askList.isNullOrEmpty()) {
            handsUpList = askList.map {
                LiveRoomUserBean(
                    user = it,
                    info = viewModel.info.value!!,
                    canInvite = true
                )
            }.toMutableList()
        }

        val pair = viewModel.theAudienceData.value
        // Nothing opens until audience data exists, and a dialog that is already resumed is not
        // shown again or given new data.
        if (null != pair) {
            if (!audienceDialog.isResumed) {
                audienceDialog.showNow(childFragmentManager, "AUDIENCE_DIALOG")

                val audienceStart = pair.audienceStart
                val startLink = pair.link
                val id = viewModel.user.value!!.id

                audienceDialog.setData(
                    audienceStart,
                    startLink,
                    handsUpList,
                    true,
                    id,
                    groupId = viewModel.groupId,
                    _atCallback = object : CommunicateAtInterface {
                        // Picking a user for @ opens the chat input and inserts the mention.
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
     * fromAt is true only when an IM event asks for the list, and then choosing a user also opens
     * the chat input. From the button it is false, so the mention is added without opening the
     * input.
     */
    private fun openOnlineData(fromAt: Boolean = false) {
        val pair = viewModel.theAudienceData.value
        if (null != pair) {
            if (!onlineDialog.isResumed) {
                onlineDialog.showNow(childFragmentManager, "ONLINE_DIALOG")

                val audienceStart = pair.audienceStart
                val id = viewModel.user.value!!.id

                onlineDialog.setData(
                    audienceList = audienceStart,
                    loginId = id,
                    groupId = viewModel.groupId,
                    _canAt = true,
                    _atCallback = object : CommunicateAtInterface {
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
        // Errors from stopping a remote view are caught and logged, so a stale user id cannot
        // break the observer that calls this.
        try {
            mTRTCCloud?.stopRemoteView(
                id,
                TRTCCloudDef.TRTC_VideoStreamTypeBig
            )
        } catch (e: Exception) {
            Timber.d("关闭远程拉流出错", e.message)
        }
    }

    private fun initPlayer() {
        mView = binding.videoView

        mLivePlayer = TXLivePlayer(requireContext())

        val config = TXLivePlayConfig()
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

    /**
     * Takes the TRTC shared instance, sets beauty level 9.0 in the natural style, and caches the
     * device manager used for camera switching and audio routing.
     */
    private fun initTrtc() {
        mTRTCCloud = TRTCCloud.sharedInstance(context)

        mTRTCCloud?.beautyManager?.setBeautyLevel(
            9.0f
        )

        mTRTCCloud?.beautyManager?.setBeautyStyle(
            TXBeautyManager.TXBeautyStyleNature
        )

        mTXDeviceManager = mTRTCCloud?.deviceManager
    }


    private fun enterRoom() {

        mTRTCCloud?.apply {
            // The TRTC listener is this fragment's TRTCRoomUtils instance. exitRoom clears it
            // again.
            setListener(TRTCRoomUtils(this@LiveRoomFragment))
            setVideoEncoderMirror(true)
            setVideoEncoderParam(viewModel.getTrtcEncParam())
            setGSensorMode(0)
            //开始本地音频采集
            mTXCVVLocalPreviewView = binding.txcvvSelf
            startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            startLocalPreview(mIsFrontCamera, mTXCVVLocalPreviewView)
            enterRoom(viewModel.getTrtcParams(), 0)
        }
        // Applies the starting mute state. It flips the view model flag once, after the room is
        // entered.
        muteVideo()
    }

    fun exitRoom() {
        // If TRTC is not set up, the calls are skipped, but the shared instance is still destroyed
        // and the reference cleared. initTrtc must therefore run before the next enterRoom.
        mTRTCCloud?.run {
            stopLocalAudio()
            stopLocalPreview()
            exitRoom()
            setListener(null)
        }
        mTRTCCloud = null
        TRTCCloud.destroySharedInstance()
    }

    private class InitPagerTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            //改变Tab 状态
            setTab(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTab(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        /**
         * 设置tab状态
         */
        private fun setTab(tab: TabLayout.Tab, selected: Boolean) {
            // Tabs without a custom view, or without a tab_tv inside it, are left unchanged.
            val tab_tv: TextView? = tab.customView?.findViewById(R.id.tab_tv)
            tab_tv?.isSelected = selected
        }
    }

    private fun initPager() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        tabLayout.addOnTabSelectedListener(InitPagerTabListener())
        operationTitles = arrayListOf(
            getString(R.string.live_room_chat),
            getString(R.string.live_room_question),
            getString(R.string.live_room_demo),
            getString(R.string.live_room_translate)
        )
        // EventBus registration happens only here, after room info loads. Before that, @Subscribe
        // events such as record messages and full-screen requests are not delivered to this
        // fragment.
        EventBus.getDefault().register(this)
        //im界面
        imFragment =
            FragmentFactory.loadFragmentClass(requireContext().classLoader, ImFragment::class.java.name)
                .getConstructor().newInstance().apply {
                    arguments = Bundle().also { it.classLoader = javaClass.classLoader }
                } as ImFragment
        questionFragment = LiveRoomQuestionFragment.newInstance(isOwner)

        val fragments: MutableList<Fragment> = mutableListOf(
            imFragment, questionFragment, LiveRoomDemoFragment.newInstance(liveId, isOwner)
        )
        // This block runs only when info is present. The translate page is added only when the
        // room has subtitles, so getCount can be 3 or 4, while operationTitles always has four
        // labels indexed by position.
        viewModel.info.value?.run {
            if (hasSubtitle) {
                LiveTranslateFragment(
                    socketUrl = subTitleUrl,
                    liveStart = startAt
                ).run {
                    fragments.add(this)
                    // Going live sets the room's start later: the segments are timed from it.
                    viewModel.info.observe(this@LiveRoomFragment.viewLifecycleOwner) { updateLiveStart(it.startAt) }
                }
            }
            // The current user moderates questions when they are the room creator.
            questionFragment.startSearch(
                liveID = this@LiveRoomFragment.liveId,
                groupID = groupId,
                user = viewModel.user.value!!,
                censor = creator.id == viewModel.user.value!!.id
            )
        }
        viewPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getPageTitle(position: Int): CharSequence? {
                return operationTitles[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Keeps up to two pages on each side of the current one alive, so the chat page is kept
        // while the demo page is shown.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager)
    }

    fun handleImMsg(msg:V2TIMMessage){
        imFragment.handleImMsg(msg)
    }
    @BusUtils.Bus(tag = "BackPressed")
    fun onBackPressed() {
        // popExit exists only after room info loads. Before that, back leaves at once without a
        // confirmation.
        if (::popExit.isInitialized) {
            popExit.show()
        } else {
            returnLastPage()
        }
    }
    @BusUtils.Bus(tag = "LiveExit")
    fun exitLiveRoom() {
        // Leaves the screen first and then asks the view model to end the live session with an
        // empty callback.
        returnLastPage()
        viewModel.endLive(object : SuccessInterface {})
    }

    @BusUtils.Bus(tag = "LivePip")
    fun startPip(){
        if (requireContext()
                .packageManager
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ){
            // Needs both the picture-in-picture system feature and API 26 or higher. The 16:9
            // ratio matches the player's normal aspect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                activity?.enterPictureInPictureMode(
                    PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(16,9))
                        .build()
                )
            }
        }
    }

    @BusUtils.Bus(tag = "LiveReward")
    fun openReward() {
        // A showing popup is left as is. Otherwise a new one is built each time, because the
        // previous one is destroyed on dismiss, and it receives the current audience list, user
        // id, group id and live id.
        if (!popReward.isShow) {
            popReward = XPopup.Builder(requireContext())
                .enableDrag(false)
                .autoFocusEditText(false)
                .isViewMode(true)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    PopLiveReward(
                        context = requireContext(),
                        _fragmentManager = this@LiveRoomFragment.parentFragmentManager,
                        _list = (viewModel.theAudienceData.value as LiveRoomViewModel.AudienceList).audienceStart,
                        _loginId = (viewModel.user.value as UserInfo).id,
                        _groupId = (viewModel.info.value as LiveRoomVo).groupId,
                        _productId = liveId
                    )
                )
            popReward.show()
        }
    }

    /**
     * Both announcement text views get the new text, the expanded panel collapses and the view
     * model keeps the value.
     */
    @BusUtils.Bus(tag = "LiveAnnounceChange")
    fun changeAnnounce(str: String) {
        binding.clAnnounceMore.visibility = View.GONE
        binding.tvAnnounce.text = str
        binding.mvAnnounce.text = str
        binding.mvAnnounce.isSelected = true
        viewModel.setAnnounce(str)
    }
    @BusUtils.Bus(tag = "LiveAnnounceAdd")
    fun addAnnounce(str: String) {
        lifecycleScope.launch {
            // The announcement is broadcast to IM and the dialog is closed only when the server
            // returns code 0; on failure the dialog stays open and takes the next confirm tap.
            if (LiveInfoApi.operation
                    .announceSet(ContentData(liveId, str)).code == 0
            ) {
                BusUtils.post(
                    "LiveAnnounceIm",
                    LiveRoomRewardBean(
                        viewModel.groupId,
                        content = str
                    )
                )
                popAnnounce.smartDismiss()
            } else {
                (popAnnounce as PopLiveAnnounce).isConfirming = false
            }
        }
    }

    @BusUtils.Bus(tag = "LiveAdvIm")
    fun advFromIm(bean: ImCustomMsgBean.ImageDTO) {
        // Each ad is queued first and then shown right away if nothing is on screen. For example,
        // two ads arriving during a display stay queued until "LiveAdvShowNext" pops them one at a
        // time.
        waitingAdv.add(bean)
        showAdv()
    }


    @BusUtils.Bus(tag = "LiveAdvShowNext")
    fun showAdv() {
        if (!popAdv.isShow() && waitingAdv.size > 0) {
            val item = waitingAdv.removeAt(0)
            popAdv.showImg(item)
        }
    }

    //显示管理入口的红点
    @BusUtils.Bus(tag = "LiveSpeakAdd")
    fun speakerAdd() {
        binding.iconManage.ivDot.visibility = View.VISIBLE
    }

    @BusUtils.Bus(tag = "LiveEnd")
    fun liveEnd(id: String) {
        // Only viewers of the matching group see this notice. Confirming it runs the same exit
        // path as the exit popup.
        if (viewModel.groupId == id && !isOwner) {
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(PopCenterConfirmSingle(requireContext(), object : SuccessInterface {
                    override fun onSuccess() {
                        exitLiveRoom()
                    }

                }, getString(R.string.live_room_ended), getString(R.string.known)))
                .show()
        }
    }

    @BusUtils.Bus(tag = "LiveRewardReceive")
    fun showReward() {
        //根据是否仅预览设置全屏
        popRewardShow.setIsFullScreen(!viewModel.isOnlyPreview.value!!)
        popRewardShow.showNow()
    }

    @BusUtils.Bus(tag = "LiveSomeoneExit")
    fun receiveExitRoom(data: BlankjBusConstant.BusLiveExitBean) {
        lifecycleScope.launch {
            // Only acts in a host-type room, and only when the event's live id equals this room's
            // group id. The server is told the user left, and then the user is removed from the IM
            // group.
            if (LiveRoomConstant.TYPE.LIVE_HOST == viewModel.room.value!!.type) {
                if (viewModel.info.value!!.groupId == data.liveId) {
                    LiveInfoApi.retrofitService.leaveRoom(
                        BaseNetwork.TOKEN,
                        LiveInfoApiService.IdUserData(liveId, data.userId)
                    )
                    MainApplication.im.kickGroupMember(data.liveId, data.userId)
                }
            }
        }
    }

    fun setAudioAvailable(data: BlankjBusConstant.BusLiveStreamBean) {
        viewModel.setCommunicationAudioAvailable(data.userId, data.available)
    }

    fun setVideoAvailable(data: BlankjBusConstant.BusLiveStreamBean) {
        viewModel.setCommunicationVideoAvailable(data.userId, data.available)
    }

    @BusUtils.Bus(tag = "LiveLinkCancel")
    fun liveLinkCancel() {
        viewModel.linkInviteCancelLocal()
    }

    @BusUtils.Bus(tag = "CallbackLiveUserListClose")
    fun userListClose() {
        Timber.d("关闭用户列表")
        viewModel.onUserListClose()
    }

    @BusUtils.Bus(tag = "CallbackLiveUserListClick")
    fun userListSpeakerClick(user: UserVo) {
        Timber.d("连麦")
        viewModel.onUserListSpeakClick(user)
    }

    @BusUtils.Bus(tag = "CallbackLiveUserListCancel")
    fun userListSpeakerCancel(user: UserVo) {
        viewModel.onUserListSpeakCancel(user)
    }

    @BusUtils.Bus(tag = "LiveStart")
    fun setLiveStart() {
        // When the room goes live, the opener image is hidden and any opener video stops. Watch
        // rooms then start the pull stream; host rooms are already publishing.
        viewModel.changeLiveStatus2Start()
        binding.ivWatchOpen.visibility = View.INVISIBLE
        if (::mVodPlayer.isInitialized) {
            mVodPlayer.stopPlay(true)
        }
        if (LiveRoomConstant.TYPE.WATCH == viewModel.room.value!!.type) {
            mLivePlayer.startLivePlay(viewModel.info.value!!.pullUrl, 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown is cancelled so that no tick touches the binding after destruction. Both
        // buses are unregistered and TRTC is released through exitRoom.
        if (::mVodPlayer.isInitialized) {
            mVodPlayer.stopPlay(true)
        }
        recordCountDown.cancel()
        EventBus.getDefault().unregister(this)
        BusUtils.unregister(this)
        exitRoom()
    }

    @BusUtils.Bus(tag = "GestureMovement")
    fun gestureMove(movement: Int) {
    }

    fun initPermission() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the request code and grant results to the two-argument
        // onRequestPermissionsResult, called here on this fragment.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {
        @JvmStatic
        fun newInstance(_liveId: String, _isOwner: Boolean): LiveRoomFragment {
            // Both values travel in the arguments Bundle, so they survive fragment recreation and
            // are read back in onCreate.
            return LiveRoomFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_OWNER, _isOwner)
                    putString(LIVE_ID, _liveId)
                }
            }
        }
    }
}
