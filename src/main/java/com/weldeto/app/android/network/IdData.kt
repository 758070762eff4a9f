package com.weldeto.app.android.network

/**
 * retrofit 发送的 post 请求 json: 只带 id
 */
data class IdData(
    val id: String
)
