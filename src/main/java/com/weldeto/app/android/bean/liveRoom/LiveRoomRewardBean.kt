/*
 * Holds a reward id with its users and content, both empty by default.
 */
package com.weldeto.app.android.bean.liveRoom

data class LiveRoomRewardBean(
        val id: String,
        val users: List<LiveRoomUserBean> = emptyList(),
        val content: String = ""
)
