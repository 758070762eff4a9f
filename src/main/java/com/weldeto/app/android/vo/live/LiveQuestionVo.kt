package com.weldeto.app.android.vo.live

import com.weldeto.app.android.vo.UserVo

/**
 * 用户提问
 * */
data class LiveQuestionVo (
    val user: UserVo = UserVo(),
    val id: String,
    var content: String = "",
    val askAt: Long = 0,
    val seq: Long = 0
)
