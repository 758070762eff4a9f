/*
 * Describes a live room: pull, subtitle and opening image or video URLs, the creator and coach,
 * customer and feedback users, and timing. The var fields (announcement, communication list,
 * times, online count, status) can change in place, while identity fields stay fixed.
 */
package com.weldeto.app.android.vo.live

import com.weldeto.app.android.vo.LabelVo
import com.weldeto.app.android.vo.UserVo

/**
 * 直播间vo
 */
data class LiveRoomVo(
    val id: String,
    val name: String,
    val picUrl: String,
    val roomId: Int,
    val hasSubtitle: Boolean,
    val subTitleUrl: String,
    var announcement: String,
    var communication: MutableList<UserVo>,
    var recordAt: Long,
    var startAt: Long,
    val genre: LabelVo? = null,
    val pullUrl: String,
    var onlineNum: Int,
    var liveStatus: Int,
    val creator: UserVo,
    //教练ID
    val coachId: String,
    val coach: UserVo?,
    //客服ID
    val customerId: String,
    val customer: UserVo?,
    //反馈官的ID
    val feedbackId: String,
    val feedback: UserVo?,

    /**
     * 直播开屏画面
     */
    val openImageUrl: String?,

    /**
     * 直播开屏视频
     */
    val openVideoUrl: String?,


    ) {
    /**
     * Computed on each read from roomId, so roomId 1024 gives "1024".
     */
    val groupId
        get() = roomId.toString()
}
