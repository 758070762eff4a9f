/*
 * Full-screen prompt that asks to accept or refuse an incoming connection request from a user. It
 * reports the choice through SuccessInterface: onSuccess for accept and onFailed for refuse.
 * setUser fills in the requester's name and avatar. The device vibrates once when the popup shows,
 * and the vibration is cancelled on dismiss.
 */
package com.weldeto.app.android.popView

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.lxj.xpopup.impl.FullScreenPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.VibrateUtil
import com.weldeto.app.android.vo.UserVo

/**
 * @param context
 * @param _callback 回调方法
 */
class PopLiveRecordConfirm : FullScreenPopupView {

    /**
     * Null when the popup is built with the one-argument constructor. Both buttons then only
     * dismiss.
     */
    private var callback: SuccessInterface? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        _callback: SuccessInterface) : this(context) {
        callback = _callback
    }

    override fun onCreate() {
        super.onCreate()

        this.findViewById<ConstraintLayout>(R.id.layout_cancel).setOnClickListener {
            // 拒绝连线 回调到房间
            callback?.onFailed()
            smartDismiss()
        }

        this.findViewById<ConstraintLayout>(R.id.layout_confirm).setOnClickListener {
            // 接受连线 回调到房间
            callback?.onSuccess()
            smartDismiss()
        }
    }

    fun setUser(user : UserVo) {
        // Colours the first user.name.length characters of the formatted text, e.g. 0 to 3 for
        // "Ann". This matches the name only when the formatted string starts with it.
        // EXCLUSIVE_INCLUSIVE lets text inserted right after the name inherit the colour.
        findViewById<TextView>(R.id.textHit).text = SpannableStringBuilder(String.format(ResourceUtil.readString(R.string.live_room_record_response), user.name)).apply {
            setSpan(
                ForegroundColorSpan(context.getColor(R.color.live_room_orange)),
                0,
                user.name.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        findViewById<ImageView>(R.id.iv_avatar).load(user.avatarUrl)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_record_confirm
    }

    override fun onShow() {
        VibrateUtil.singleVibrate()
        super.onShow()
    }

    override fun onDismiss() {
        // Stops any vibration started in onShow.
        VibrateUtil.cancelVibrate()
        super.onDismiss()
    }
}
