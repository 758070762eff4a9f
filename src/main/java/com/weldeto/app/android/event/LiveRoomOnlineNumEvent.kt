/*
 * Carries an online count together with a user id string.
 */
package com.weldeto.app.android.event

data class LiveRoomOnlineNumEvent(
    val num:Int,
    val userId:String
)
