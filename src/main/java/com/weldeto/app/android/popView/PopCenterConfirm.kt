/*
 * Full-screen confirm dialog that shows a content text with confirm and cancel buttons. The
 * secondary constructor stores the callback and texts, and onCreate binds them to the views.
 * Cancel calls onFailed and confirm calls onSuccess, and each then dismisses the dialog. Create it
 * through the secondary constructor, because onCreate reads lateinit fields that only that
 * constructor sets.
 */
package com.weldeto.app.android.popView

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.AdaptScreenUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.PopCenterConfirmBinding
import com.weldeto.app.android.util.ResourceUtil

class PopCenterConfirm : FullScreenPopupView {
    private lateinit var binding: PopCenterConfirmBinding
    private lateinit var callback: SuccessInterface
    /**
     * When false, onCreate hides the hint text and gives the content equal vertical margins.
     */
    private var hasHint = true
    private lateinit var contentText: String
    private lateinit var cancelText: String
    private lateinit var confirmText: String

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        _callback: SuccessInterface,
        _contentText: String,
        _confirmText: String = ResourceUtil.readString(R.string.confirm),
        _cancelText: String = ResourceUtil.readString(R.string.cancel),
        _hasHint: Boolean = true
    ) : this(context) {
        callback = _callback
        contentText = _contentText
        confirmText = _confirmText
        cancelText = _cancelText
        hasHint = _hasHint
    }


    override fun onCreate() {
        super.onCreate()
        binding = PopCenterConfirmBinding.bind(popupImplView)
        binding.tvCancel.text = cancelText
        binding.tvConfirm.text = confirmText
        binding.tvContent.text = contentText
        binding.clCancel.setOnClickListener {
            // The callback runs before dismissal, so it fires while the dialog is still attached.
            callback.onFailed()
            smartDismiss()
        }
        binding.clConfirm.setOnClickListener {
            callback.onSuccess()
            smartDismiss()
        }
        if(!hasHint) {
            binding.tvHint.visibility = GONE
            binding.tvContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Converts 12pt to pixels through AdaptScreenUtils; only the top and bottom
                // margins are set, and left and right become 0.
                val pt12 = AdaptScreenUtils.pt2Px(12f)
                setMargins(0, pt12, 0, pt12)
            }
        }
    }

    override fun getImplLayoutId() = R.layout.pop_center_confirm
}
