/*
 * Describes a navigation target, and every field has a default, so it can be built empty.
 */
package com.weldeto.app.android.vo

data class JumpToVo(
    val type: Int = 0,
    val data: String = "",
    val referrerId: String = "",
    val title: String = ""
)
