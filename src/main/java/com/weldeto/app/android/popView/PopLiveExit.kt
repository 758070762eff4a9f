/*
 * Centered popup that gives a live-room user three choices: exit, suspend the room, or just close.
 * Exit and suspend are not handled here. Each posts a string tag on BusUtils, so only subscribers
 * registered for that exact tag react, and then the popup dismisses.
 */
package com.weldeto.app.android.popView

import android.content.Context
import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.core.CenterPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.PopLiveRoomExitBinding
import com.weldeto.app.android.util.ResourceUtil

/**
 * @param context
 * @param isOwner 是否是房主
 */
class PopLiveExit : CenterPopupView {

    private var isOwner = false

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        _isOwner : Boolean) : this(context) {
        isOwner = _isOwner
    }

    override fun onCreate() {
        super.onCreate()

        val binding = PopLiveRoomExitBinding.bind(popupImplView)

        // Owner and audience see different exit wording. The one-argument constructor leaves
        // isOwner false, so it gets the audience text.
        if (isOwner) {
            binding.tvExit.text = ResourceUtil.readString(R.string.live_room_end_owner)
        } else {
            binding.tvExit.text = ResourceUtil.readString(R.string.live_room_end_audience)
        }

        binding.clExit.setOnClickListener {
            // 退出房间
            BusUtils.post("LiveExit")
            smartDismiss()
        }

        binding.clPip.setOnClickListener {
            // 挂起房间
            BusUtils.post("LivePip")
            smartDismiss()
        }

        // Closes without posting any event.
        binding.ivClose.setOnClickListener {
            smartDismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_room_exit
    }
}
