package com.weldeto.app.android.network

/**
 * retrofit 发送的 post 请求 json: 要解析的链接
 */
data class UrlData(
    val url: String
)
