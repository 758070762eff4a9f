/*
 * Holds a question with its index and whether it may be modified or deleted.
 */
package com.weldeto.app.android.bean.liveRoom

import com.weldeto.app.android.vo.live.LiveQuestionVo

data class LiveRoomQuestionBean(
        var index: Int,
        var data: LiveQuestionVo,
        val canModify: Boolean,
        val canDelete: Boolean)
