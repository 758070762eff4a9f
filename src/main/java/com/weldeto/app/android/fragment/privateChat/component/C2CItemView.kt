/*
 * Renders one message row of a one-to-one chat. `bind` stores the message bean, view model and
 * lifecycle owner and registers the view with BusUtils. It then shows either a notice strip (a
 * time stamp or a revoke notice) or a message bubble holding media, text, a contract card, a salon
 * card or a push card. `refreshContract` runs directly from `bind` and also as the sticky bus
 * handler tagged "C2CContract". It loads a contract intro in the lifecycle scope and draws it only
 * if the view still shows the same bean. `onDetachedFromWindow` undoes the bus registration.
 */
package com.weldeto.app.android.fragment.privateChat.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.XPopup
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImMsgShowBean
import com.weldeto.app.android.constant.ImConstant
import com.weldeto.app.android.databinding.ListItemImC2cBinding
import com.weldeto.app.android.fragment.im.ImViewModel
import com.weldeto.app.android.fragment.im.view.ImAttachContentView
import com.weldeto.app.android.im.face.FaceManager
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.util.DateUtil
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.ScreenUtil
import com.weldeto.app.android.util.flutter.FlutterUtil
import kotlinx.coroutines.launch
import timber.log.Timber

class C2CItemView : ConstraintLayout {
    /**
     * These three are set on every `bind` call, so a reused view always reflects the latest
     * message; `refreshContract` checks `bean` before touching any of them.
     */
    private lateinit var bean: ImMsgShowBean
    private lateinit var viewModel: ImViewModel
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Property initializers run after whichever constructor's super call, so each constructor
     * inflates the layout into this view and wraps it in the binding.
     */
    private val view = View.inflate(context, R.layout.list_item_im_c2c, this)
    private val binding = ListItemImC2cBinding.bind(view)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Every branch below sets or clears visibility and listeners explicitly, because a reused row
     * would otherwise keep the state of the previous message.
     */
    @SuppressLint("SetTextI18n")
    fun bind(
        _bean: ImMsgShowBean,
        _viewModel: ImViewModel,
        _lifecycleOwner: LifecycleOwner
    ) {

        // 注册总线
        BusUtils.register(this)

        // Registration happens above, before these assignments. A sticky event delivered during
        // registration can reach `refreshContract` while `bean` is still unset or still holds the
        // previous message, and its guards cover both cases.
        bean = _bean
        viewModel = _viewModel
        lifecycleOwner = _lifecycleOwner

        if (bean.isShowNotice) {
            binding.clItem.visibility = View.GONE
            binding.clNotice.visibility = View.VISIBLE
            if (bean.isTime) {
                // `time` is today's "MM/dd" prefix. When the message stamp in "MM/dd HH:mm" starts
                // with it, that prefix is replaced by the localized "today" string, leaving only
                // the hour and minute. Stamps from other days keep their month and day.
                var time = DateUtil.trans2String(System.currentTimeMillis(), "MM/dd")
                binding.tvNotice.text = DateUtil.trans2String(
                    bean.time,
                    "MM/dd HH:mm"
                )
                    .let {
                        if (it.startsWith(time)) {
                            it.replace(time, ResourceUtil.readString(R.string.today))
                        } else {
                            it
                        }
                    }
            } else {
                binding.tvNotice.text = bean.content
                // A revoked text notice becomes clickable and posts the revoked text under
                // "ImRevokeEdit" so it can be edited again.
                if (bean.isTextRevoke) {
                    binding.tvReEdit.visibility = View.VISIBLE
                    binding.clNotice.setOnClickListener(
                        OnClickListener {
                            BusUtils.post("ImRevokeEdit", bean.textRevoke)
                        }
                    )
                } else {
                    binding.tvReEdit.visibility = View.GONE
                    // The listener is cleared because a reused notice row may still hold the
                    // revoke click handler.
                    binding.clNotice.setOnClickListener(null)
                }

            }

        } else {
            binding.ifvAvatar.load(bean.avatar)
            binding.clItem.visibility = View.VISIBLE
            binding.clNotice.visibility = View.GONE

            // The long-press popup is attached only to text or own messages with a positive `seq`.
            if (bean.isShowText || bean.isSelf) {
                if (bean.seq > 0) {
                    // One builder, anchored at the content root without a shadow, is made per bind
                    // and reused for every long press on this row.
                    val builder = XPopup.Builder(context)
                        .hasShadowBg(false)
                        .borderRadius(ScreenUtil.dip2px(8f))
                        .atView(binding.clContentRoot)

                    binding.clContentRoot.setOnLongClickListener(object : OnLongClickListener {
                        override fun onLongClick(v: View): Boolean {
                            XPopup.fixLongClick(v)
                            builder.asCustom(
                                ImAttachContentView(
                                    context,
                                    bean.isShowText,
                                    bean,
                                    false,
                                    true
                                )
                            )
                                .show()
                            return true
                        }
                    })
                }
            }

            // Own and peer messages share one layout mirrored by layout direction, with the bubble
            // tail drawable switched to match.
            if (bean.isSelf) {
                binding.clRoot.layoutDirection = LAYOUT_DIRECTION_LTR
                binding.ivTRight.load(R.drawable.triangle_right)
                binding.tvRead.visibility = View.GONE
                if (bean.isPeerRead) {
                    binding.tvRead.text = ResourceUtil.readString(R.string.read)
                } else {
                    binding.tvRead.text = ResourceUtil.readString(R.string.not_read)
                }

            } else {
                binding.clRoot.layoutDirection = LAYOUT_DIRECTION_RTL
                binding.ivTRight.load(R.drawable.triangle_left)
                binding.tvRead.visibility = View.INVISIBLE //此处不应使用隐藏
            }

            // Every content child is hidden first, so only the one chosen below becomes visible.
            hideAll()
            if (bean.isImg || bean.isVideo) {
                binding.ifvMedia.visibility = View.VISIBLE
                // Image and video beans must carry `file`; a null here throws.
                val file = bean.file!!
                binding.ifvMedia.setBean(bean.isSelf, bean, bean.type, viewModel, lifecycleOwner)
                if (bean.isImg) {
                    // A non-empty local path is preferred over the remote url for the preview
                    // event, for images and videos alike.
                    if (file.path.isNotEmpty()) {
                        binding.clContentRoot.setOnClickListener {
                            Timber.d("打开多媒体1")
                            BusUtils.post("PreviewImg", file.path)
                        }
                    } else {
                        binding.clContentRoot.setOnClickListener {
                            Timber.d("打开多媒体2")
                            BusUtils.post("PreviewImg", file.url)
                        }
                    }
                } else {
                    if (file.path.isNotEmpty()) {
                        binding.clContentRoot.setOnClickListener {
                            Timber.d("打开多媒体3")
                            BusUtils.post("PreviewVideo", file.path)
                        }
                    } else {
                        binding.clContentRoot.setOnClickListener {
                            Timber.d("打开多媒体4")
                            BusUtils.post("PreviewVideo", file.url)
                        }
                    }
                }
            } else {
                // Text, contract, salon and push content clear click handlers and clickability
                // left by an earlier media or push bind.
                binding.clContent.visibility = View.VISIBLE
                binding.clContentRoot.setOnClickListener(null)
                binding.clContentRoot.isClickable = false
                binding.clContentBody.setOnClickListener(null)
                binding.clContentBody.isClickable = false
                if (bean.isShowText) { //显示文本消息
                    binding.tvText.visibility = View.VISIBLE
                    FaceManager.handlerEmojiText(binding.tvText, bean.content, false)
                } else {
                    if (bean.isContract) { //显示合约
                        binding.c2cCcv.visibility = View.VISIBLE
                        // A contract without a cached `contractVo` is fetched by id; once fetched,
                        // the result is stored on the bean, so later binds draw it without a
                        // network call.
                        if (null == bean.contractVo) {
                            refreshContract(bean.customBean!!.contract!!.contractId)
                        } else {
                            binding.c2cCcv.bind(bean.contractVo!!)
                        }
                    } else if (bean.isContractFinished) { //显示沙龙
                        binding.c2cCfv.visibility = View.VISIBLE
                        binding.c2cCfv.bind(bean.customBean!!.salon!!)
                    } else if (ImConstant.BeanType.PUSH.value == bean.type) { //显示推送文案
                        // `_bean` is the same object as `bean`, assigned at the start of this
                        // method.
                        val pushBean = _bean.pushBean
                        // A push message without pushBean shows an empty content area with no
                        // click listener.
                        if (pushBean != null) {
                            binding.clContentBody.setOnClickListener {
                                FlutterUtil.open(pushBean.bizType, pushBean.objId)
                            }
                            binding.tvText.visibility = View.VISIBLE
                            binding.tvText.text = pushBean.text
                            // The push image appears only when a url is present; otherwise it
                            // stays hidden by `hideAll`.
                            if (pushBean.url.isNotEmpty()) {
                                binding.ivPush.visibility = View.VISIBLE
                                binding.ivPush.load(pushBean.url)
                            }
                        }
                    }
                }
            }
        }
    }

    // 刷新合约
    @BusUtils.Bus(tag = "C2CContract", sticky = true)
    fun refreshContract(id: String) {
        // Returns when a sticky event arrives before any `bind` has set the bean.
        if (!::bean.isInitialized) {
            return
        }
        if (!bean.isContract) {
            return
        }
        // Every row receives each "C2CContract" post, so only the row showing the contract with
        // this id reloads.
        if (id != bean.customBean!!.contract!!.contractId) {
            return
        }
        binding.c2cCcv.startLoading()
        // The bean is captured because the row may be rebound while the request is pending. The
        // result is still cached on the original bean but drawn only if `bean` is still that same
        // object.
        val target = bean
        lifecycleOwner.lifecycleScope.launch {
            var vo = NetworkApi.contract.getIntro(id)
            // A code of 0 means success, and `data` is then required non-null; any other code
            // shows the server message as a toast.
            if (vo.code == 0) {
                target.contractVo = vo.data!!
                if (bean === target) {
                    binding.c2cCcv.bind(target.contractVo!!)
                }
            } else {
                MainApplication.makeToast(vo.message)
            }
        }
    }

    /**
     * Resets every content child that a bind may show, so the branches in `bind` only need to turn
     * one on.
     */
    private fun hideAll() {
        binding.ifvMedia.visibility = View.GONE
        binding.clContent.visibility = View.GONE
        binding.tvText.visibility = View.GONE
        binding.c2cCcv.visibility = View.GONE
        binding.c2cCfv.visibility = View.GONE
        binding.ivPush.visibility = View.GONE
    }

    // 释放总线
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the registration made in `bind`, so a detached row stops receiving bus
        // events.
        BusUtils.unregister(this)
    }

}
