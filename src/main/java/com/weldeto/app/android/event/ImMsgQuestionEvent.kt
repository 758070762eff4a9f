/*
 * Pairs a free-form action string with a LiveQuestionVo payload, and the action value is not
 * checked here.
 */
package com.weldeto.app.android.event

import com.weldeto.app.android.vo.live.LiveQuestionVo

data class ImMsgQuestionEvent(
    val action:String,
    val data:LiveQuestionVo,
)
