/*
 * Shows a full-screen popup with one message and one confirm button. Clicking the button notifies
 * the caller's callback and then closes the popup. The secondary constructor stores the texts and
 * the callback, and onCreate applies them to the views.
 */
package com.weldeto.app.android.popView

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.PopCenterConfirmSingleBinding
import com.weldeto.app.android.util.ResourceUtil

/**
 * @param context
 * @param _callback 回调方法
 * @param _hintText 提示文本
 * @param _confirmText 确认按钮文本
 */
class PopCenterConfirmSingle : FullScreenPopupView {

    private lateinit var binding: PopCenterConfirmSingleBinding

    /**
     * Must be set through the four-argument constructor before onCreate runs. All three lateinit
     * fields are read there.
     */
    private lateinit var callback: SuccessInterface
    // 内容文本
    private lateinit var hintText: String
    // 确认按钮文本
    private lateinit var confirmText: String

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        _callback: SuccessInterface,
        _hintText: String,
        _confirmText :String = ResourceUtil.readString(R.string.confirm)) : this(context) {
        callback = _callback
        hintText = _hintText
        confirmText = _confirmText
    }

    override fun onCreate() {
        super.onCreate()

        binding = PopCenterConfirmSingleBinding.bind(popupImplView)

        binding.tvConfirm.text = confirmText
        binding.tvContent.text = hintText

        // The callback runs before the dismissal starts.
        binding.clConfirm.setOnClickListener {
            callback.onSuccess()
            smartDismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_confirm_single
    }
}
