package com.weldeto.app.android.bean.liveRoom

import android.text.format.DateUtils

import com.weldeto.app.android.vo.UserVo

data class LiveRoomTranslateBean(
        val voiceId: String = "",
        var speaker: UserVo = UserVo(),
        val segmentId: String = "",
        var segmentText: String = "",
        val receiveTime: Long = System.currentTimeMillis(),
        var speakAt: Long,
        var timeStr: String
) {
    /**
     * Call with the live start time; speakAt becomes the offset from it in milliseconds, and
     * timeStr that offset in whole seconds.
     */
    fun setFromLiveStart(start: Long) {
        speakAt = receiveTime - start
        timeStr = DateUtils.formatElapsedTime(speakAt / 1000)
    }

    fun convertSpeaker(communications: List<UserVo>) {
        // An already resolved speaker is kept; lookup by voiceId happens only while the id is
        // empty.
        if (speaker.id.isNotEmpty()) return
        val vo = communications.firstOrNull { it.id == voiceId } ?: return
        speaker = vo.copy()
    }
}
