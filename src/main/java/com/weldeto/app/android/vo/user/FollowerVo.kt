package com.weldeto.app.android.vo.user

//类名 FollowerVo
//用途 粉丝列表条目，isFan 为当前用户是否已回关
data class FollowerVo(
    val userId: String = "",
    val userName: String = "",
    val userImageUrl: String = "",
    val date: String = "",
    val isFan: Boolean = false
)
