/*
 * A centred popup where the user types a custom reward amount. Confirm checks that the amount is
 * positive and hands the typed text to the callback; otherwise it shows a toast. The field is
 * cleared and the keyboard opened each time the popup shows, and the keyboard is hidden on
 * dismiss. onShow uses the binding set in onCreate.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.pop

import android.content.Context
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.EditTextInterface
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.PopLiveRewardCustomBinding
import com.weldeto.app.android.util.ResourceUtil
import java.math.BigDecimal

/**
 * 点击自定义时弹出的页面
 */
class PopLiveRewardCustom(context: Context) : CenterPopupView(context), EditTextInterface {

    private lateinit var binding: PopLiveRewardCustomBinding
    private lateinit var callback: SuccessInterface

    /**
     * The primary constructor leaves callback unset, so confirming would then throw.
     */
    constructor(context: Context, _callback: SuccessInterface) : this(context) {
        callback = _callback
    }

    override fun onCreate() {
        super.onCreate()

        binding = PopLiveRewardCustomBinding.bind(popupImplView)

        binding.clCancel.setOnClickListener {
            // 点击返回，关闭页面
            smartDismiss()
        }

        binding.clConfirm.setOnClickListener {
            // 点击确定进行打赏
            val money = binding.etMoney.text.toString()
            // Empty text, non-numbers ("abc" becomes null, then ZERO), "0" and "-5" all fail.
            // compareTo ignores scale, so "0.00" also fails and "12.50" passes. The original
            // string is sent, not the parsed value.
            if (money.isNotEmpty() && (money.toBigDecimalOrNull() ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0) {
                // 把金额和回调给到外部
                callback.onSuccess(money)
            } else {
                // The shared toast is reused, with its text swapped before showing.
                MainApplication.toast.setText(ResourceUtil.readString(R.string.warn_need_input_money))
                MainApplication.toast.show()
            }
        }
    }

    /**
     * This runs on every show, so an amount left over from an earlier showing is cleared.
     */
    override fun onShow() {
        super.onShow()

        // 页面开启时，弹出键盘
        binding.etMoney.text?.clear()
        showSoftInput(binding.etMoney)
    }

    override fun onDismiss() {
        super.onDismiss()

        // This closes the keyboard opened in onShow.
        KeyboardUtils.hideSoftInput(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_reward_custom
    }
}
