/*
 * Wraps an ImCustomMsgBean with id, seq and createAt; every field has a default.
 */
package com.weldeto.app.android.vo.live

import com.weldeto.app.android.bean.im.ImCustomMsgBean

data class LiveDemoVo (
    val id: String = "",
    val seq: Long = 0,
    val createAt: Long = 0,
    val data: ImCustomMsgBean = ImCustomMsgBean()
)
