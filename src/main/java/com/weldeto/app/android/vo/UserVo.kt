/*
 * User profile whose strings default to empty; audioAvailable and videoAvailable are its only
 * mutable fields, both defaulting to true.
 */
package com.weldeto.app.android.vo

data class UserVo(
    val id: String = "",
    val cellphone: String = "",
    val name: String = "",
    val avatarUrl: String = "",
    val email: String = "",
    var audioAvailable : Boolean = true,
    var videoAvailable : Boolean = true
)
