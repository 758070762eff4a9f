/*
 * Carries a single integer type value, and data class equality compares only that field.
 */
package com.weldeto.app.android.event

data class Im2LiveRoomEvent(
    val type:Int,
)
