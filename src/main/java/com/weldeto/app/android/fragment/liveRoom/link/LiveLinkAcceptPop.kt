/*
 * A full-screen popup where a viewer answers a host's link invite. Each answer reaches the room
 * through _callback and then closes the popup.
 */
package com.weldeto.app.android.fragment.liveRoom.link

import android.content.Context
import coil.load
import com.lxj.xpopup.impl.FullScreenPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.LiveLinkAcceptFragmentBinding
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.vo.UserVo

/**
 * 观众收到连麦邀请的弹窗
 * setUser opens it with the inviting host. Accept reports onSuccess(whether the camera switch is
 * on), refuse reports onFailed; dismissFromCancel closes it without reporting, when the host has
 * withdrawn the invite.
 *
 * @param _callback 回调到房间
 */
class LiveLinkAcceptPop(context: Context, private val _callback: SuccessInterface) :
    FullScreenPopupView(context) {

    private lateinit var binding: LiveLinkAcceptFragmentBinding

    /**
     * Kept so onShow can fill the views, which exist only after onCreate has bound them.
     */
    private var user: UserVo? = null

    override fun getImplLayoutId() = R.layout.live_link_accept_fragment

    override fun onCreate() {
        super.onCreate()
        binding = LiveLinkAcceptFragmentBinding.bind(popupImplView)
        binding.footerConfirm.setOnClickListener {
            // 接受连麦，带上是否开启摄像头
            _callback.onSuccess(binding.sCamera.isChecked)
            smartDismiss()
        }
        binding.footerCancel.setOnClickListener {
            // 拒绝连麦
            _callback.onFailed()
            smartDismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // Runs when setUser opened the popup with show(), once onCreate has built binding.
        user?.let { fillUser(it) }
    }

    /** 显示邀请弹窗，邀请人为主播 */
    fun setUser(user: UserVo) {
        this.user = user
        // A popup already open stays open and shows this user: a show() right after a dismiss
        // would be dropped while the dismiss is still running.
        if (isShow) fillUser(user) else show()
    }

    /** 主播取消了邀请：关闭弹窗，不再回应 */
    fun dismissFromCancel() {
        // No callback runs, so the room hears neither accept nor refuse.
        smartDismiss()
    }

    private fun fillUser(user: UserVo) {
        // Coil loads the avatar into the image view; the invite text gets the user's name through
        // the format string.
        binding.imageAvatar.load(user.avatarUrl)
        binding.textHit.text =
            String.format(ResourceUtil.readString(R.string.live_room_link_invite), user.name)
    }
}
