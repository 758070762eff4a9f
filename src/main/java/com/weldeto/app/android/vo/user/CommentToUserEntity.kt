package com.weldeto.app.android.vo.user

//类名 CommentToUserEntity
//用途 给用户的评论/点赞消息，bizType 和 objectId 指向被评论的对象(31 时指向评论的用户)
data class CommentToUserEntity(
    val id: String = "",
    val bizType: Int = -1,
    val objectId: String = "",
    //对象类型文案，如 "课程"
    val typeStr: String = "",
    //对象标题
    val title: String = "",
    //评论者
    val userId: String = "",
    val userName: String = "",
    val userImageUrl: String = "",
    val createAt: Long = 0,
    //3、4 为点赞
    val contentType: Int = 0,
    val commentStr: String = "",
    //被回复的原评论及其作者
    val parentMessage: String = "",
    val parentUserName: String = ""
)
