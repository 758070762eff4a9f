/*
 * A chat panel for a live room: it shows the message list, an input popup and buttons for reward,
 * image advert and hang-up, and it passes EventBus and BusUtils events to ImViewModel.
 * onCreateView builds the view model, the input popup and the bus registrations, but the list is
 * only bound after initType runs. initType retries until the view model exists. Messages come in
 * through handleImMsg and from sent demo messages, both via viewModel.handleMsg, and msgShowList
 * then drives the adapter. initType must run before the demo senders, because they target mainId,
 * which stays empty until then.
 */
package com.weldeto.app.android.fragment.im

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.BusUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomRewardBean
import com.weldeto.app.android.constant.ImConstant
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.FragmentImBinding
import com.weldeto.app.android.event.Im2LiveRoomEvent
import com.weldeto.app.android.event.ImMsgEvent
import com.weldeto.app.android.fragment.im.input.CommunicateAtInterface
import com.weldeto.app.android.fragment.im.input.ImInputViewModel
import com.weldeto.app.android.fragment.im.input.ImInputViewModelFactory
import com.weldeto.app.android.fragment.im.input.PopImInput
import com.weldeto.app.android.im.face.FaceManager
import com.weldeto.app.android.popView.PopCenterConfirm
import com.weldeto.app.android.ui.recyclerView.SmoothScrollLayoutManager
import com.weldeto.app.android.util.RecyclerViewUtil
import com.weldeto.app.android.util.pictureSelector.CoilEngine
import com.weldeto.app.android.util.pictureSelector.LubanCompress
import com.weldeto.app.android.vo.live.LiveDemoVo

import java.util.Timer
import java.util.TimerTask

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class ImFragment : Fragment() {
    /**聊天列表*/
    private lateinit var binding: FragmentImBinding

    /**
     * Created in onCreateView; initType checks whether it is initialized so that it can wait for
     * it.
     */
    internal lateinit var viewModel: ImViewModel
    private lateinit var inputViewModel: ImInputViewModel
    private lateinit var popImInput: PopImInput
    /**
     * Built once in initInput around popImInput; cancelInput checks that it is initialized before
     * touching it.
     */
    private lateinit var inputDialogPop: BasePopupView

    /**
     * Makes initType take effect at most once per fragment instance, even if later calls pass
     * another id.
     */
    private var isInit = false
    /**
     * Stays false until the first list is submitted, so that the first list always scrolls to its
     * last item.
     */
    private var oldListInited = false
    /**
     * The chat id from initType, used as the group target in sendDemoMsg.
     */
    private var mainId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_im, container, false
        )

        viewModel = ViewModelProvider(
            this,
            ImViewModelFactory(
                object : SuccessInterface {
                    override fun onSuccess() {
                        // Runs whenever the view model reports success, and posts Im2LiveRoomEvent
                        // with 0 to EventBus.
                        EventBus.getDefault().post(Im2LiveRoomEvent(0))
                    }
                }
            )
        )[ImViewModel::class.java]

        // Ties the binding's LiveData to the view lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Must follow the view model setup, because ImInputViewModelFactory takes viewModel.
        initInput()

        binding.imageReward.setOnClickListener {
            // The hint hidden here is shown again by receiveReward when the "LiveRewardReceive"
            // tag arrives.
            BusUtils.post("LiveReward")
            binding.ivRewardHint.visibility = View.INVISIBLE
        }

        // Each tap opens a single-image gallery without the camera, compresses the pick and copies
        // it into the sandbox; the chosen list goes to sendAdv, and cancelling does nothing.
        val selector = PictureSelector.create(this)
        binding.imageAdv.setOnClickListener {
            selector.openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(CoilEngine.createEngine())
                .setCompressEngine(LubanCompress.createCompress())
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    call?.onCallback(
                        srcPath,
                        SandboxTransformUtils.copyPathToSandbox(
                            context,
                            srcPath,
                            mineType
                        )
                    )
                }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        viewModel.sendAdv(result)
                    }

                    override fun onCancel() {
                    }

                })
        }

        binding.imageHangUp.setOnClickListener {
            // The confirm popup cannot be closed by an outside touch and is destroyed on dismiss;
            // only a confirm sends the hang-up message.
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    PopCenterConfirm(requireContext(), object : SuccessInterface {
                        override fun onSuccess() {
                            viewModel.sendHangUpMsg()
                        }
                    }, getString(R.string.live_room_hang_up))
                )
                .show()
        }

        viewModel.oldMsgReceived.observe(viewLifecycleOwner) {
            // Stops the pull-to-refresh spinner that the swipe listener in initList started.
            if (it) {
                binding.swipeChatList.isRefreshing = false
            }
        }
        viewModel.jumpToAtMe.observe(viewLifecycleOwner) {
            // A null or negative position is ignored, so only a real index scrolls the list.
            if (it != null && it >= 0) {
                binding.chatList.scrollToPosition(it)
            }
        }
        viewModel.atUserText.observe(viewLifecycleOwner) {
            openInput()
            // name and id are force-unwrapped, so a null in either throws; for a name of "Li" the
            // popup gets the text "@Li ".
            handleAt("@${it.name} ", it.name!!, it.id!!)
        }

        viewModel.isHideChat.observe(viewLifecycleOwner) {
            if (it) {
                binding.imageShow.setText(R.string.live_operation_icon_hide)
            } else {
                binding.imageShow.setText(R.string.live_operation_icon_show)
            }
        }

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        BusUtils.register(this)

        return binding.root
    }

    private fun initInput() {
        binding.clInput.setOnClickListener {
            openInput()
        }

        // Scoped to this fragment, and given the chat view model through its factory so that input
        // can reach it.
        inputViewModel = ViewModelProvider(
            this,
            ImInputViewModelFactory(viewModel)
        )[ImInputViewModel::class.java]

        popImInput = PopImInput(
            requireContext(),
            inputViewModel,
            object : CommunicateAtInterface {

                override fun openUser() {
                    super.openUser()
                    // Runs the interface's default openUser first, then posts Im2LiveRoomEvent
                    // with 1.
                    EventBus.getDefault().post(Im2LiveRoomEvent(1))
                }
            }
        )

        // An outside touch dismisses the popup and the soft keyboard opens with it; drag and the
        // shadow background are off.
        inputDialogPop = XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .autoOpenSoftInput(true)
            .enableDrag(false)
            .isClickThrough(false)
            .hasShadowBg(false)
            .asCustom(popImInput)

        // Lets the view model open or close the input popup.
        viewModel.inputVisible.observe(viewLifecycleOwner) {
            if (it) {
                openInput()
            } else {
                cancelInput()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImMsgEvent) {
        // REVOKE and DELETE pass the event's message to the view model; other types are ignored.
        when (event.type) {
            ImMsgEvent.Companion.Type.REVOKE -> {
                viewModel.revokeMsg(event.msgShow)
            }

            ImMsgEvent.Companion.Type.DELETE -> {
                viewModel.deleteMsg(event.msgShow)
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Clears FaceManager's @-user list and the view model callbacks, so nothing of this chat
        // is left behind.
        FaceManager.setGroupAtUserList(arrayListOf())
        viewModel.clearCallback()

        BusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * 初始化聊天类型
     */
    fun initType(
        type: ImConstant.ChatType,
        id: String,
        ownerId: String = id,
        loginId: String,
        callback: ImViewModel.ImViewGroupCallback? = null
    ) {
        // 进行倒计时等待ViewModel初始化
        if (!this::viewModel.isInitialized) {
            // If called before onCreateView, a new Timer fires after 200 ms and posts the retry to
            // the main thread. For example, a call made at time 0 with no view model tries again
            // at 200 ms, 400 ms and so on until the model exists.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // 回到主线程重试，LiveData.observe 只能在主线程调用
                    Handler(Looper.getMainLooper()).post {
                        initType(type, id, ownerId, loginId, callback)
                    }
                }
            }, 200)
            return
        }
        // Only reached once the view model exists; after the first success, later calls return
        // here.
        if (isInit) {
            return
        }
        mainId = id
        isInit = true
        viewModel.initType(type, id, ownerId, loginId, callback)
        // ownerId defaults to id, so when it is omitted the user counts as creator only if id
        // equals loginId.
        initList(ownerId == loginId)
    }

    private fun initList(isCreator: Boolean) {
        val adapter = ImListAdapter(viewModel, viewLifecycleOwner, isCreator)

        binding.chatList.layoutManager = SmoothScrollLayoutManager(requireContext())
        binding.chatList.adapter = AlphaInAnimationAdapter(adapter)

        viewModel.msgShowList.observe(viewLifecycleOwner) {
            if (it != null) {
                // Measured before submitting, because the new items change whether the list is at
                // its bottom.
                val isAtBottom = RecyclerViewUtil.isAtBottom(binding.chatList)
                adapter.submitList(it) {
                    // Jumps to the last item after the user's own send, when already at the
                    // bottom, or on the first list. If the user has scrolled up among, say, 30
                    // items, an incoming message leaves the position unchanged.
                    if (viewModel.isSendMsg || isAtBottom || !oldListInited) {
                        if (adapter.itemCount > 0) {
                            binding.chatList.scrollToPosition(adapter.itemCount - 1)
                        }
                        viewModel.isSendMsg = false
                        oldListInited = true
                    }
                }
            }
        }

        // A colour of 0 gives the spinner a transparent background.
        binding.swipeChatList.setProgressBackgroundColorSchemeColor(0)
        binding.swipeChatList.setOnRefreshListener {
            // Loads older messages on the main dispatcher; the spinner is stopped by the
            // oldMsgReceived observer.
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.getOldList()
            }
        }
    }

    fun handleImMsg(msg: V2TIMMessage) {
        // The entry point for messages coming from outside this fragment.
        viewModel.handleMsg(msg)
    }

    /**@文案*/
    fun handleAt(str: String, name: String, id: String) {
        // Shows the popup without the isShow check that openInput makes, then fills in the @ text.
        inputDialogPop.show()
        popImInput.setAtText(str, name, id)
    }

    /**接收打赏*/
    @BusUtils.Bus(tag = "LiveRewardReceive")
    fun receiveReward() {
        binding.ivRewardHint.visibility = View.VISIBLE
    }

    /**发送打赏消息*/
    @BusUtils.Bus(tag = "LiveRewardAddDone")
    fun sendRewardMsg(data: LiveRoomRewardBean) {
        Timber.d("\u6253\u8d4f\u6536\u5230\u9700\u8981\u53d1\u9001\u6d88\u606f")
        // Hands the reward data to the view model, which builds and sends the chat message.
        viewModel.sendRewardMsg(data)
    }

    /**发送公告消息*/
    @BusUtils.Bus(tag = "LiveAnnounceIm")
    fun sendAnnounce(data: LiveRoomRewardBean) {
        viewModel.sendAnnounce(data)
    }

    /**控制icon显示*/
    @BusUtils.Bus(tag = "LiveInputIcon", sticky = true)
    fun setIconVisible(bean: IconShow) {
        // The tag is sticky, so a value posted before registration still arrives; each flag
        // switches its icon between VISIBLE and GONE.
        if (bean.isShow) {
            binding.imageShow.visibility = View.VISIBLE
        } else {
            binding.imageShow.visibility = View.GONE
        }
        if (bean.isLink)
            binding.imageHangUp.visibility = View.VISIBLE
        else
            binding.imageHangUp.visibility = View.GONE
        if (bean.isAdv) {
            binding.imageAdv.visibility = View.VISIBLE
        } else {
            binding.imageAdv.visibility = View.GONE
        }
    }

    /**设置聊天输入框文本*/
    @BusUtils.Bus(tag = "ImRevokeEdit")
    fun setImRevokeEdit(str: String) {
        // Opens the popup first, so the restored text lands in a visible input.
        openInput()
        popImInput.setText(str)
    }

    /**直播间发送添加Demo消息*/
    @BusUtils.Bus(tag = "LiveDemoAddSend")
    fun sendDemoAdd(vo: LiveDemoVo) {
        // Wraps the demo in a custom message of the add type; sendDemoDelete does the same with
        // the delete type.
        sendDemoMsg(
            ImCustomMsgBean(
                messageType = ImCustomMsgBean.TYPE_DEMO_ADD,
                demo = vo
            )
        )
    }

    /**直播间发送删除Demo消息*/
    @BusUtils.Bus(tag = "LiveDemoDeleteSend")
    fun sendDemoDelete(vo: LiveDemoVo) {
        sendDemoMsg(
            ImCustomMsgBean(
                messageType = ImCustomMsgBean.TYPE_DEMO_DELETE,
                demo = vo
            )
        )
    }

    private fun sendDemoMsg(data: ImCustomMsgBean) {
        // On success the sent message goes through handleMsg, so it also appears in the local
        // list; errors and progress are ignored.
        MainApplication.im.sendGroupDemoMsg(
            mainId,
            data,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage) {
                    viewModel.handleMsg(message)
                }

                override fun onError(code: Int, desc: String?) {}

                override fun onProgress(progress: Int) {}
            }
        )
    }

    fun openInput() {
        // The check prevents showing the popup twice; startInput runs only after show.
        if (!inputDialogPop.isShow) {
            inputDialogPop.show()
            popImInput.startInput()
        }
    }

    fun cancelInput() {
        if (!this::inputDialogPop.isInitialized) {
            return
        }
        if (inputDialogPop.isShow) {
            inputDialogPop.dismiss()
        }
    }

    /**
     * Visibility flags for the chat toggle, hang-up and advert icons, used by setIconVisible.
     */
    data class IconShow(
        val isShow: Boolean,
        val isLink: Boolean,
        val isAdv: Boolean
    )
}
