package com.weldeto.app.android.network

/**
 * retrofit 发送的 post 请求 json: 已读的消息类型
 */
data class TypeData(
    val type: String
)
