/*
 * Models a live-room member for display and permission handling, built from an IM group member
 * record, from a user plus live-room info, or from a bare user. Each constructor sets the role
 * flags and a Permission, and toVo turns the bean back into a UserVo carrying only id, name and
 * avatar.
 */
package com.weldeto.app.android.bean.liveRoom

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.weldeto.app.android.R
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.vo.UserVo
import com.weldeto.app.android.vo.live.LiveRoomVo

/**
 * 直播间用户
 * @param[id]用户id
 * @param[name]用户昵称
 * @param[avatarUrl]用户头像
 * @param[isCreator]是否是主持人
 * @param[isCoach]是否是教练
 * @param[isFeedback]是否是反馈专员
 * @param[permission]权限
 * @param[isChecked]是否选中
 */
data class LiveRoomUserBean(
    val id: String,
    val name: String,
    val avatarUrl: String,
    var isCreator: Boolean = false,
    var isCoach: Boolean = false,
    var isFeedback: Boolean = false,
    var isCustomer: Boolean = false,
    var tail: String = "",
    val permission: Permission,
    var isChecked: Boolean = false
) {

    data class Permission(
        var invite: Boolean? = true, var cancel: Boolean? = null,
        var hasMute: Boolean? = null, var isMute: Boolean = false
    ) {
        /**
         * cancel is true only when the user is listed in info.communication, otherwise null.
         * Invite is then allowed only when canInvite is true, the user is not already listed
         * and is not the creator.
         */
        constructor(user: UserVo, info: LiveRoomVo, canInvite: Boolean?) : this() {
            // indexOfFirst returns -1 when no entry matches, which maps to null rather than false.
            cancel = info.communication.indexOfFirst { it.id == user.id }.run {
                if (this >= 0) true else null
            }
            val isCreator = info.creator.id == user.id
            // For example, canInvite null gives invite false even for an unlisted non-creator.
            invite = canInvite == true && cancel == null && !isCreator
        }
    }

    /**
     * Role flags stay false and tail empty, since group member info carries no room roles.
     */
    constructor(user: V2TIMGroupMemberFullInfo, canInvite: Boolean?, canMute: Boolean?) : this(
        user.userID, user.nickName, user.faceUrl,
        permission = Permission(canInvite, null, canMute, judgeIsMute(user))
    )

    /**
     * The !! calls throw if id, name or avatarUrl is null. Each role is checked on its own, so
     * several flags can be true at once.
     */
    constructor(user: UserVo, info: LiveRoomVo, canInvite: Boolean?) : this(
        user.id!!,
        user.name!!, user.avatarUrl!!,
        isCreator = info.creator.id == user.id,
        isCoach = info.coachId == user.id,
        isFeedback = info.feedbackId == user.id,
        isCustomer = info.customerId == user.id,
        tail = "",
        permission = Permission(user, info, canInvite),
        isChecked = false
    ) {
        // Only the first matching role sets tail: a coach who is also feedback is labelled coach,
        // and a creator gets no label.
        when {
            isCoach -> tail = ResourceUtil.readString(R.string.live_room_coach)
            isFeedback -> tail = ResourceUtil.readString(R.string.live_room_feedback)
            isCustomer -> tail = ResourceUtil.readString(R.string.customer)
        }
    }

    /**
     * With no room info, cancel and hasMute stay null and no role flag is set.
     */
    constructor(user: UserVo, canInvite: Boolean?) : this(
        user.id!!, user.name!!, user.avatarUrl!!,
        isCreator = false,
        tail = "",
        permission = Permission(canInvite, null, null, false),
        isChecked = false
    )


    fun toVo(): UserVo = UserVo(id, name = name, avatarUrl = avatarUrl)

    companion object {
        /**
         * 用户当前是否处于禁言中
         */
        fun judgeIsMute(user: V2TIMGroupMemberFullInfo): Boolean {
            // muteUntil is compared in seconds, so the millisecond clock is divided by 1000; a
            // muteUntil of 0 is never muted.
            return user.muteUntil > System.currentTimeMillis() / 1000
        }
    }
}
