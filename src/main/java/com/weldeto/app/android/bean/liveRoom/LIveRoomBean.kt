package com.weldeto.app.android.bean.liveRoom

import com.weldeto.app.android.constant.LiveRoomConstant

/**
 * 事件类型
 */
data class LIveRoomBean(var type: LiveRoomConstant.TYPE, val isOpenCamera: Boolean)
