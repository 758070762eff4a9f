/*
 * Centered popup shown while a connection request waits for an answer. Its cancel button reports
 * onFailed and dismisses. setUsers picks the image, and setRefuse switches the same views to a
 * refusal notice whose button only dismisses.
 */
package com.weldeto.app.android.popView

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.lxj.xpopup.core.CenterPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.vo.UserVo

/**
 * @param context
 * @param _callback 回调方法
 */
class PopLiveRecordWaiting: CenterPopupView {

    private var callback: SuccessInterface? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        _callback: SuccessInterface) : this(context) {
        callback = _callback
    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun onShow() {
        super.onShow()

        // Runs on every show, so it resets the text and the listener. A setRefuse call made before
        // onShow is overwritten here.
        findViewById<TextView>(R.id.textHit).text = ResourceUtil.readString(R.string.live_room_record_waiting)
        findViewById<TextView>(R.id.tv_cancel).text = ResourceUtil.readString(R.string.cancel)
        findViewById<ConstraintLayout>(R.id.layout_cancel).setOnClickListener {
            // 取消连线 回调到房间
            callback?.onFailed()
            smartDismiss()
        }
    }

    fun setUsers(users: List<UserVo>) {
        // Several users show a generic waiting image, and one user shows that user's avatar. An
        // empty list throws on users[0].
        if (users.size > 1){
            findViewById<ImageView>(R.id.iv_waiting).load(R.drawable.wait)
        } else {
            findViewById<ImageView>(R.id.iv_waiting).load(users[0].avatarUrl)
        }
    }

    fun setRefuse(user: UserVo) {
        findViewById<TextView>(R.id.textHit).text = ResourceUtil.readString(R.string.live_room_record_refuse)
        findViewById<TextView>(R.id.tv_cancel).text = ResourceUtil.readString(R.string.known)
        findViewById<ImageView>(R.id.iv_waiting).load(user.avatarUrl)
        // Replaces the cancel listener, so closing the refusal notice does not call onFailed.
        findViewById<ConstraintLayout>(R.id.layout_cancel).setOnClickListener {
            // 不再显示连线弹框
            smartDismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.pop_live_record_waiting
}
