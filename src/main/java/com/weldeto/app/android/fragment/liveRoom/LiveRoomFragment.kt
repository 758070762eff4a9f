package com.weldeto.app.android.fragment.liveRoom

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.core.BasePopupView
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.database.LocalDatabase
import com.weldeto.app.android.databinding.FragmentLiveRoomBinding
import com.weldeto.app.android.fragment.dialog.ConfirmDialogFragment
import com.weldeto.app.android.fragment.dialog.ImageDialogPopView
import com.weldeto.app.android.fragment.im.ImFragment
import com.weldeto.app.android.fragment.liveRoom.adv.PopLiveAdvertisement
import com.weldeto.app.android.fragment.liveRoom.link.LiveLinkAcceptPop
import com.weldeto.app.android.fragment.liveRoom.link.LiveLinkWaitingPop
import com.weldeto.app.android.fragment.liveRoom.question.LiveRoomQuestionFragment
import com.weldeto.app.android.fragment.liveRoom.reward.pop.PopLiveRewardReceiveView
import com.weldeto.app.android.fragment.liveRoom.userList.ImUserListFragment
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomAudienceFragment
import com.weldeto.app.android.fragment.liveRoom.userList.audience.LiveRoomOnlineFragment
import com.weldeto.app.android.popView.PopLiveRecordConfirm
import com.weldeto.app.android.popView.PopLiveRecordWaiting
import com.weldeto.app.android.util.flutter.FlutterUtil
import kotlin.math.ceil
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class LiveRoomFragment : Fragment() {

    internal lateinit var viewModel: LiveRoomViewModel
    private lateinit var binding: FragmentLiveRoomBinding

    internal var imFragment: ImFragment? = null

    // 问题dialog
    private var questionFragment: LiveRoomQuestionFragment? = null

    // 观众列表dialog
    private var audienceDialog: LiveRoomAudienceFragment? = null

    // 在线用户列表dialog
    private var onlineDialog: LiveRoomOnlineFragment? = null

    // 聊天man列表dialog
    private var userListFragment: ImUserListFragment? = null

    // 广告等待dialog
    private val waitingAdv = mutableListOf<ImCustomMsgBean.ImageDTO>()
    private var imgDialogPopView: ImageDialogPopView? = null

    internal var confirmDialog: ConfirmDialogFragment? = null

    // 员工端
    private var isOwner by Delegates.notNull<Boolean>()

    // 直播间id
    internal lateinit var liveId: String

    // 操作菜单列表
    private var operationTitles: List<String>? = null

    // 开始直播 等待弹窗
    internal var recordWaiting: PopLiveRecordWaiting? = null

    // 开始直播确认弹窗
    private var recordResponse: PopLiveRecordConfirm? = null

    // 是否显示录屏等待gif
    private var mIsRecordLoadGif = false

    internal var popRecordResponse: BasePopupView? = null

    internal var popRecordWaiting: BasePopupView? = null

    // 结束直播弹窗
    private var popExit: BasePopupView? = null

    // 停止录屏弹窗
    private var popRecordStop: BasePopupView? = null

    // 连续送礼弹窗
    private var popReward: BasePopupView? = null

    // 广告弹窗
    private var popAdv: PopLiveAdvertisement? = null

    // 打赏弹窗
    private var popRewardShow: PopLiveRewardReceiveView? = null

    // 公告弹窗
    private var popAnnounce: BasePopupView? = null

    // 连麦前倒数等待弹窗
    private var linkWaitingPop: LiveLinkWaitingPop? = null

    // 连麦时 用户接受倒数弹窗
    private var linkAcceptPop: LiveLinkAcceptPop? = null

    // 录屏intent
    private var shareService: Intent? = null

    /**
     * 是否全屏
     */
    private var mIsPlayerFullScreen: Boolean = false

    // linkMicPagerAdapter
    private var mView: TXCloudVideoView? = null
    private var mVodPlayer: TXVodPlayer? = null
    private var mLivePlayer: TXLivePlayer? = null
    // linkMicPagerAdapter end

    // 腾讯云
    private var mTRTCCloud: TRTCCloud? = null
    /**
     * Tracks the current camera side. Starts as the front camera.
     */
    private var mIsFrontCamera = true //是否是前置摄像头
    // 是否是听筒 == true麦克风，false扬声器
    private var mAudioRouteFlag = true
    private var mIsAudioMute = false // 是否静音
    private var mTXDeviceManager: TXDeviceManager? = null

    // 是否共享屏幕
    private var mIsShareScreen = false
    /**
     * Holds the share-screen state from before muting, so it can be restored afterwards.
     */
    private var mIsShareScreenBeforeMute = false
    private var mTXCVVLocalPreviewView: TXCloudVideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both values come only from the arguments bundle. Without arguments, isOwner stays unset
        // and reading it throws, and liveId stays uninitialized, so create the fragment through
        // newInstance.
        arguments?.let {
            isOwner = it.getBoolean("isOwner")
            // A missing id becomes an empty string, not null, so later code always gets a non-null
            // liveId.
            liveId = it.getString("liveId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lifecycleScope.launch { }

        // Permission handling goes through the generated dispatcher, so the check runs before
        // initPermission.
        LiveRoomFragmentPermissionsDispatcher.initPermissionWithPermissionCheck(this)

        // Registers this fragment for bus events. Registration happens on every view creation.
        BusUtils.register(this)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_live_room,
            container,
            false
        )

        binding.ivLoading.load(R.drawable.loading)

        val application = requireNotNull(this.activity).application
        val dataSourceDao = LocalDatabase.getInstance(application).localDatabaseDao
        // 创建viewModel
        val viewModelFactory = LiveRoomViewModelFactory(
            liveId = liveId,
            dataSourceDao,
            application,
            lifecycleOwner = this,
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
        // This must run after binding is inflated and liveId is set, because the factory above
        // reads both.
        viewModel =
            ViewModelProvider(
                this, viewModelFactory
            ).get(LiveRoomViewModel::class.java)

        // Bind to the view's lifecycle rather than the fragment's, so LiveData updates stop when
        // the view is destroyed.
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

        // Pager, observers and post-start popups are set up only after the room info loads
        // successfully. If it fails, the page is closed instead.
        viewModel.initRoomInfo(object : SuccessInterface {
            override fun onSuccess(isStartLive: Boolean) {
                initPager()
                initObserve()
                initPopAfterStartLive()

                // The owner sees a ready overlay, and live starts only when it is tapped. The tap
                // hides the overlay first, so a second tap cannot start the live again. Viewers
                // enter the room directly.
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

                // The body stays hidden until room info succeeds, so it is never shown on the
                // failure path.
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
     * Counts down 3000 ms in 1000 ms ticks. Rounding up keeps the label from showing 0 too early:
     * 2999 ms left shows "3", 1999 shows "2", 999 shows "1". onFinish hides the label instead of
     * showing 0.
     */
    private val recordCountDown = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvCountDown.text = (ceil(millisUntilFinished.toDouble() / 1000).toInt().toString())
        }

        override fun onFinish() {
            binding.tvCountDown.visibility = View.INVISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(_liveId: String, _isOwner: Boolean) =
            LiveRoomFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isOwner", _isOwner)
                    putString("liveId", _liveId)
                }
            }
    }
}
