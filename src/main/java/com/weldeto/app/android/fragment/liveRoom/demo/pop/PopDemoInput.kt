/*
 * A bottom popup for typing a text message, which wraps itself in an XPopup at construction and is
 * opened through showNow. initInfo supplies the callback that actually delivers messages. Pressing
 * send turns the typed text into a text-type ImCustomMsgBean and passes it to that callback. Only
 * when the callback reports success is the input cleared, the keyboard hidden and the popup
 * dismissed.
 */
package com.weldeto.app.android.fragment.liveRoom.demo.pop

import android.content.Context
import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.ViewDemoInputBinding
import com.weldeto.app.android.util.ResourceUtil
import timber.log.Timber

class PopDemoInput(context: Context) :
    BottomPopupView(context) {
    /**
     * Built while this view is being constructed, with this view as its content, so every show
     * goes through this one instance.
     */
    private val parentPop = XPopup.Builder(context)
        .dismissOnTouchOutside(true)
        .enableDrag(false)//拖动
        .autoOpenSoftInput(true)//自动开启输入法
        .asCustom(this)//设置自定义PopView

    lateinit var binding: ViewDemoInputBinding

    private var groupId: String? = null
    private var callback: Callback? = null

    interface Callback {
        fun postMsg(data: ImCustomMsgBean, callback: SuccessInterface)
    }

    /**
     * Call this before the user can press send; while callback is null, postCallback only logs and
     * the message is silently not sent.
     */
    fun initInfo(_groupId: String, _callback: Callback) {
        groupId = _groupId
        callback = _callback
    }

    /**
     * 立刻显示
     */
    fun showNow() {
        // Skips show when already visible, so repeated calls do not stack popups.
        if (!parentPop.isShow) {
            parentPop.show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // binding is assigned only here, so calling setText before the popup is first created
        // throws UninitializedPropertyAccessException.
        binding = ViewDemoInputBinding.bind(popupImplView)

        binding.textSend.setOnClickListener {
            sendMsg()
        }

        binding.imageClose.setOnClickListener {
            closeAll()
        }
    }

    private fun sendMsg() {
        val str = getText()
        // Only a truly empty field is rejected; input such as "  " passes this check and is sent.
        if (str.isEmpty()) {
            MainApplication.makeToast(ResourceUtil.readString(R.string.warn_need_input))
            return
        }
        val msg = ImCustomMsgBean(
            messageType = ImCustomMsgBean.TYPE_TEXT,
            text = ImCustomMsgBean.TextDTO(str)
        )
        postCallback(msg)
    }

    /**
     * The popup is cleared and closed only from onSuccess, so if the callback never succeeds the
     * typed text stays for another try.
     */
    private fun postCallback(data: ImCustomMsgBean, needDismiss: Boolean = true) {
        Timber.d("准备发送消息, %s", callback != null)
        callback?.postMsg(data, object : SuccessInterface {
            override fun onSuccess() {
                if (needDismiss) {
                    clearText()
                    KeyboardUtils.hideSoftInput(binding.etChat)
                    closeAll()
                }
            }
        })
    }

    private fun getText(): String {
        return binding.etChat.text.toString()
    }

    private fun clearText() {
        binding.etChat.text = SpannableStringBuilder("")
    }

    fun setText(str: String) {
        binding.etChat.run {
            setText(str)
            // Puts the cursor after the inserted text, e.g. "hi" places it at index 2.
            setSelection(str.length)
        }
        KeyboardUtils.showSoftInput()
    }

    private fun closeAll() {
        smartDismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal path, including touching outside, so the keyboard never outlives
        // the popup.
        KeyboardUtils.hideSoftInput(binding.etChat)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_demo_input
    }
}
