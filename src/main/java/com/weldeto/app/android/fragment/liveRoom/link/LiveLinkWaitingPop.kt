/*
 * A centred popup that switches between a waiting state and a refused state, and isRefused records
 * which one is showing. onCreate saves the layout's original hint so that resetWaiting can put it
 * back. onShow and a repeat setUser on an open popup both go through resetWaiting, so every new
 * invite starts in the waiting state with the stored user's avatar. refuseText only swaps the
 * texts and the flag, and it needs onCreate to have run first, because binding is set there.
 */
package com.weldeto.app.android.fragment.liveRoom.link

import android.content.Context
import coil.load
import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.core.CenterPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.constant.blankj.BlankjBusConstant
import com.weldeto.app.android.databinding.LiveLinkWaitingFragmentBinding
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.vo.UserVo

/**
 * 主播邀请观众连麦后的等待弹窗
 * setUser opens it with the invited user's avatar; refuseText turns it into a refusal notice.
 * Tapping the footer while waiting cancels the invite (LiveLinkCancel bus event to the room),
 * after a refusal it only closes the popup.
 */
class LiveLinkWaitingPop(context: Context) : CenterPopupView(context) {

    private lateinit var binding: LiveLinkWaitingFragmentBinding

    // 布局中的等待提示，每次重新邀请时恢复
    private var waitingText: CharSequence = ""

    private var user: UserVo? = null

    // 对方已拒绝
    private var isRefused = false

    override fun getImplLayoutId() = R.layout.live_link_waiting_fragment

    override fun onCreate() {
        super.onCreate()
        binding = LiveLinkWaitingFragmentBinding.bind(popupImplView)
        // This is read before any text is changed, so it keeps the layout's own hint and never the
        // refusal text.
        waitingText = binding.textHit.text
        binding.layoutFooter.setOnClickListener {
            if (!isRefused) {
                // 取消连麦邀请 通知到房间
                BusUtils.post(BlankjBusConstant.LIVE_LINK_CANCEL)
            }
            // The popup closes in both states, and in the waiting state the cancel event is posted
            // before it closes.
            smartDismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        resetWaiting()
    }

    // 恢复为等待状态
    private fun resetWaiting() {
        isRefused = false
        binding.textHit.text = waitingText
        binding.textView4.text = ResourceUtil.readString(R.string.cancel)
        // A null user, as before any setUser, leaves the avatar view unchanged.
        user?.let { binding.imageAvatar.load(it.avatarUrl) }
    }

    /** 显示等待弹窗，头像为被邀请的用户 */
    fun setUser(user: UserVo) {
        this.user = user
        // A popup already open stays open and goes back to its first state for this user: a
        // show() right after a dismiss would be dropped while the dismiss is still running.
        if (isShow) resetWaiting() else show()
    }

    /** 对方拒绝连麦 */
    fun refuseText() {
        isRefused = true
        binding.textHit.text = ResourceUtil.readString(R.string.live_room_connect_refuse)
        binding.textView4.text = ResourceUtil.readString(R.string.known)
    }
}
