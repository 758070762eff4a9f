/*
 * A full-screen popup that briefly shows a purse image when a reward arrives. It wraps itself in
 * its own XPopup at construction. showNow either shows that wrapper, whose onShow starts the
 * countdown, or, if it is already visible, restarts the countdown so back-to-back rewards keep it
 * on screen. Each restart reapplies the image size from isFullScreen and reloads the image. A
 * 1.5-second java.util.Timer closes the popup, with the dismissal posted back to the view.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.pop

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.PopCenterLiveRewardReceiveBinding
import java.util.Timer
import java.util.TimerTask

/**
 * 弹出礼物接收动画
 */
class PopLiveRewardReceiveView(context: Context) : FullScreenPopupView(context) {

    private lateinit var binding: PopCenterLiveRewardReceiveBinding
    /**
     * Built once and reused by showNow. Outside touches are disabled, so the timer is what closes
     * it.
     */
    private var parentPop: BasePopupView = XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(this)

    override fun onCreate() {
        super.onCreate()

        binding = PopCenterLiveRewardReceiveBinding.bind(popupImplView)
    }

    // 展示中针对接收人数增加缓存
    private var nowNum: Int = 0
    /**
     * pushNum counts showNow calls, and nowNum counts restartShow runs.
     */
    private var pushNum: Int = 0

    private var showTimer: Timer? = null
    /**
     * This is read only in restartShow, so a change takes effect at the next show or restart.
     */
    private var isFullScreen: Boolean = true

    fun setIsFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

    /**
     * 重新计算弹出时间
     */
    private fun restartShow() {
        nowNum++
        val ivReward = binding.ivReward

        // 依据是否全屏重新修改位置和大小
        val params = ivReward.layoutParams as ConstraintLayout.LayoutParams
        // Full screen makes the image fill the parent. Otherwise it is a 124dp square whose bottom
        // is anchored to the gl_bottom guideline.
        if (isFullScreen) {
            // 全屏时修改控件大小，使其填满页面
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            // 非全屏时使用固定的控件大小
            params.width = SizeUtils.dp2px(124F)
            params.height = SizeUtils.dp2px(124F)
            params.bottomToBottom = R.id.gl_bottom
        }

        // The edited params are assigned back so the new size and constraint are applied.
        ivReward.layoutParams = params
        Coil.imageLoader(ivReward.context).enqueue(
            ImageRequest.Builder(ivReward.context).data(R.drawable.purse).target(ivReward).build()
        )

        // Cancelling the old timer leaves only the latest countdown. For example, rewards at 0s
        // and 1s lead to a dismissal at about 2.5s.
        showTimer?.cancel()
        showTimer = Timer()
        showTimer?.schedule(object : TimerTask() {
            override fun run() {
                // 关闭弹出
                post { smartDismiss() }
                // 清空定时器，安全起见
                showTimer = null
            }
        }, 1500L)
    }

    fun showNow() {
        pushNum++
        if (parentPop.isShow) {
            // 当前弹出框正在展示时，重新开启计时
            restartShow()
        } else {
            // 弹出页面
            parentPop.show()
        }
    }

    override fun onShow() {
        super.onShow()

        // The first display is timed here, while later showNow calls restart it directly.
        restartShow()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_live_reward_receive
    }
}
