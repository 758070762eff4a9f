/*
 * Shows a one-to-one chat with a single peer and connects a message list, an input bar, a report
 * popup and contract and payment actions to one ImViewModel. onCreateView creates the binding and
 * view model, then runs initList, initPop, initInput and initInfo in that order. The adapter and
 * the view model must exist before initInfo scrolls the list and starts the chat. Messages flow
 * from the view model's msgShowList into the adapter, and outgoing contract messages go through
 * MainApplication.im with msgHandler, which passes each sent message back to the view model.
 * BusUtils tags and EventBus events bring in preview, contract, payment, revoke and delete
 * requests from other screens.
 */
package com.weldeto.app.android.fragment.privateChat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.animators.AlphaInAnimationAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.constant.ImConstant
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.PrivateChatFragmentBinding
import com.weldeto.app.android.event.ImMsgEvent
import com.weldeto.app.android.fragment.dialog.ImageDialogPopView
import com.weldeto.app.android.fragment.im.ImViewModel
import com.weldeto.app.android.fragment.im.ImViewModelFactory
import com.weldeto.app.android.fragment.im.input.CommunicateAtInterface
import com.weldeto.app.android.fragment.im.input.ImInputViewModel
import com.weldeto.app.android.fragment.im.input.ImInputViewModelFactory
import com.weldeto.app.android.fragment.privateChat.report.PopReportCenterView
import com.weldeto.app.android.network.IdData
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.network.OrderCreateData
import com.weldeto.app.android.ui.recyclerView.SmoothScrollLayoutManager
import com.weldeto.app.android.util.RecyclerViewUtil
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.vo.UserVo
import com.weldeto.app.android.vo.contract.ContractVo
import com.weldeto.app.android.fragment.privateChat.component.ImC2CAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * userId is the peer's id. A non-empty msg is sent as soon as initInfo has bound the chat to that
 * peer.
 */
class PrivateChatFragment(
    private val userId: String,
    private val msg: String
) : Fragment() {

    private lateinit var binding: PrivateChatFragmentBinding
    private lateinit var viewModel: ImViewModel

    private lateinit var inputViewModel: ImInputViewModel
    private lateinit var adapter: ImC2CAdapter
    private lateinit var popReport: BasePopupView
    private lateinit var imgDialogPop: ImageDialogPopView
    private lateinit var user: UserVo
    /**
     * Holds the contract picked in payContract so that payContractSuccess, which may arrive later
     * as a sticky PayResult, knows which contract to mark paid.
     */
    private var currentContact: ContractVo? = null
    /**
     * Set by the sticky C2CContractLocal event and passed as the create flag when
     * C2CContractModify sends the contract message, so the local event has to arrive first.
     */
    private var isContractCreate = false
    /**
     * Stays false until the first submitted list has been scrolled to the bottom. After that, the
     * list follows new items only when the user is already at the bottom or has just sent a
     * message.
     */
    private var oldListInited = false

    /**
     * Detaches the view model from IM callbacks and stops BusUtils delivery while the fragment is
     * hidden. onResume attaches both again, so incoming C2C messages reach only the visible chat.
     */
    override fun onPause() {
        super.onPause()
        viewModel.clearCallback()
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        MainApplication.im.setC2CCallback(viewModel)
        BusUtils.register(this)
    }

    override fun onDestroy() {
        viewModel.clearCallback()
        super.onDestroy()
    }

    /**
     * Pairs with the register call in onCreateView, so EventBus delivery lasts exactly as long as
     * the view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        EventBus.getDefault().register(this)
        BusUtils.register(this)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.private_chat_fragment,
            container, false
        )
        // The provider is scoped to this fragment, so the adapter, the input view model and the
        // event handlers all share this one instance.
        viewModel =
            ViewModelProvider(this, ImViewModelFactory(object : SuccessInterface {}))
                .get(ImViewModel::class.java)

        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        initList()
        initPop()
        initInput()
        initInfo()

        KeyboardUtils.hideSoftInput(binding.viiInput)
        return binding.root
    }

    private fun initPop() {
        imgDialogPop = ImageDialogPopView(requireContext())
        // Built once and reused on every report tap. An outside touch does not dismiss it.
        popReport = XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .asCustom(PopReportCenterView(requireContext(), userId))

        binding.ivReport.setOnClickListener {
            popReport.show()
        }
    }

    private fun initInfo() {
        // The push account is a read-only system notice chat
        if ("PUSH_USER" == userId) {
            binding.ivReport.visibility = View.GONE
            binding.clButton.visibility = View.GONE

            // Reads the push account's profile from the IM SDK. On success the first result
            // supplies the name and avatar; on error a built-in name and logo are used, so the
            // header always gets a title.
            MainApplication.im.findUser(userId, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(infos: List<V2TIMUserFullInfo>) {
                    user = UserVo(
                        userId,
                        name = infos[0].nickName, avatarUrl = infos[0].faceUrl
                    )
                    binding.ivName.text = user.name
                }

                override fun onError(code: Int, desc: String?) {
                    user = UserVo(
                        userId,
                        name = "系统通知", avatarUrl = "https://image.chat-app.example/logo/logo_mini.jpg"
                    )
                    binding.ivName.text = user.name
                }
            })
        } else {
            // Runs in lifecycleScope, so these network calls are cancelled with the fragment.
            // refreshVo is awaited first so that the im.user check decides whether the contract
            // button is shown.
            lifecycleScope.launch {
                MainApplication.im.refreshVo()
                if (MainApplication.im.user != null) {
                    binding.clButton.visibility = View.VISIBLE
                    binding.ivSharonSingle.visibility = View.VISIBLE
                    binding.ivSharonSingle.setOnClickListener {
                        FlutterUtil.openContract("", false, userId)
                    }
                }

                // Only a response with code 0 sets user and the header name; otherwise user stays
                // unassigned.
                val vo = NetworkApi.common.searchUserAccurate(userId)
                if (vo.code == 0) {
                    user = vo.data!!
                    binding.ivName.text = user.name
                }

                // A null relation means the current user does not follow the peer, so a follow
                // banner is shown. The close icon hides it without following, and the follow
                // button hides it only when the follow call returns code 0.
                val vo2 = NetworkApi.user.getRelation(IdData(userId))
                if (vo.code == 0 && vo2.data == null) {
                    binding.clFocus.visibility = View.VISIBLE
                    binding.ivFocusClose.setOnClickListener {
                        binding.clFocus.visibility = View.GONE
                    }
                    binding.lbvFocus.setOnClickListener {
                        lifecycleScope.launch {
                            val vo3 = NetworkApi.user.follow(IdData(userId))
                            if (vo3.code == 0) {
                                binding.clFocus.visibility = View.GONE
                            }
                        }
                    }
                }

                binding.rvList.scrollToPosition(adapter.itemCount - 1)
            }
        }

        // Called right away rather than inside the coroutine, so the chat is bound to the peer and
        // the current login while the profile is still loading. The optional msg is sent only
        // after this binding.
        viewModel.initType(
            ImConstant.ChatType.C2C,
            userId,
            loginId = MainApplication.im.currentUserVo.id
        )

        if (msg.isNotEmpty()) {
            viewModel.sendMsg(msg, object : SuccessInterface {})
        }
    }

    private fun initList() {
        adapter = ImC2CAdapter(viewModel, viewLifecycleOwner)
        binding.rvList.adapter = AlphaInAnimationAdapter(adapter)
        binding.rvList.layoutManager = SmoothScrollLayoutManager(requireContext())
        // 0x00000000 is a fully transparent ARGB colour for the refresh spinner's background.
        binding.swipeList.setProgressBackgroundColorSchemeColor(0x00000000);
        // Pull-to-refresh loads older messages. The spinner stops only when oldMsgReceived emits
        // true.
        binding.swipeList.setOnRefreshListener {
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.getOldList()
            }
        }

        viewModel.oldMsgReceived.observe(viewLifecycleOwner) {
            if (it) {
                binding.swipeList.isRefreshing = false
            }
        }

        viewModel.msgShowList.observe(viewLifecycleOwner) {
            // Measured before submitList so that it reflects the position before new items are
            // added. For example, if the user is scrolled up and a peer message arrives, isBottom,
            // isSendMsg and !oldListInited are all false, so the list does not jump. After a send,
            // isSendMsg is true, so the list scrolls and the flag is reset.
            val isBottom = RecyclerViewUtil.isAtBottom(binding.rvList)
            adapter.submitList(it) {
                Timber.d("chat move : %s, %s", oldListInited, adapter.itemCount)
                if (viewModel.isSendMsg || isBottom || !oldListInited) {
                    binding.rvList.scrollToPosition(adapter.itemCount - 1)
                    viewModel.isSendMsg = false
                    oldListInited = true
                }
            }
        }
    }

    private fun initInput() {
        // The push account gets no input bar and no ImInputViewModel, so inputViewModel stays
        // unassigned for it.
        if ("PUSH_USER" == userId) {
            binding.viiInput.visibility = View.GONE
        } else {
            // The factory receives the chat view model, so input actions act on the same
            // conversation state.
            inputViewModel =
                ViewModelProvider(this, ImInputViewModelFactory(viewModel))
                    .get(ImInputViewModel::class.java)

            binding.viiInput.visibility = View.VISIBLE
            binding.viiInput.setInit(inputViewModel, object : CommunicateAtInterface {}, false)
        }
    }

    @BusUtils.Bus(tag = "PreviewVideo")
    fun previewVideo(path: String) {
        Timber.d("打开视频, %s", path)
        imgDialogPop.showParent()
        imgDialogPop.showVideo(path)
    }

    @BusUtils.Bus(tag = "PreviewImg")
    fun previewImg(path: String) {
        Timber.d("打开图片, %s", path)
        imgDialogPop.showParent()
        imgDialogPop.showImg(path)
    }

    @BusUtils.Bus(tag = "C2CContractLocal", sticky = true)
    fun setLocalContract(isCreate: Boolean) {
        isContractCreate = isCreate
        BusUtils.removeSticky("C2CContractLocal")
    }

    @BusUtils.Bus(tag = "C2CContractModify", sticky = true)
    fun sendContract(id: String) {
        MainApplication.im.sendC2CContractMsg(
            userId, isContractCreate, id, msgHandler
        )
        BusUtils.removeSticky("C2CContractModify")
    }

    @BusUtils.Bus(tag = "C2CContractCancel")
    fun cancelContract(data: ContractVo) {
        lifecycleScope.launch {
            val vo = NetworkApi.contract.cancel(IdData(data.info.id))
            if (vo.code == 0) {
                MainApplication.im.sendC2CContractPaidMsg(userId, data, msgHandler)
            } else {
                MainApplication.makeToast(vo.message)
            }
        }
    }

    @BusUtils.Bus(tag = "C2CContractPay")
    fun payContract(data: ContractVo) {
        currentContact = data
        if (data.isFree) {
            lifecycleScope.launch {
                val vo = NetworkApi.orderCreate.contractAndroid(OrderCreateData(data.info.id))
                if (vo.code == 0) {
                    payContractSuccess()
                } else {
                    MainApplication.makeToast(vo.message)
                }
            }
        } else {
            FlutterUtil.openPayContract(data.info.id)
        }
    }

    @BusUtils.Bus(tag = "PayResult", sticky = true)
    fun payContractSuccess() {
        currentContact?.let {
            it.hasPaid = true
            MainApplication.im.sendC2CContractPaidMsg(
                userId, currentContact!!, msgHandler
            )
        }
        BusUtils.removeSticky("PayResult")
    }

    @BusUtils.Bus(tag = "ImRevokeEdit")
    fun setImRevokeEdit(str: String) {
        binding.viiInput.setText(str)
    }

    /**
     * Shared by all contract sends. A successful send is handed to the view model, a failure shows
     * desc when it is present, and progress is ignored.
     */
    private val msgHandler = object : V2TIMSendCallback<V2TIMMessage> {
        override fun onSuccess(message: V2TIMMessage?) {
            message?.let {
                viewModel.handleMsg(it)
            }
        }

        override fun onError(code: Int, desc: String?) {
            desc?.let {
                MainApplication.makeToast(it)
            }
        }

        override fun onProgress(progress: Int) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImMsgEvent) {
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
}
