package com.weldeto.app.android.network

import com.weldeto.app.android.bean.im.ImCustomMsgBean

/**
 * @Description 直播间产品体验 接受自定义消息
 */
data class LiveDemoData(
    val productId: String,
    val data: ImCustomMsgBean
)
