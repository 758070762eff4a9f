/*
 * Pairs the sending UserVo with an ImCustomMsgBean.RecordDTO message payload.
 */
package com.weldeto.app.android.event

import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.vo.UserVo

data class ImMsgRecordEvent(
    val sender: UserVo,
    val msg: ImCustomMsgBean.RecordDTO
)
