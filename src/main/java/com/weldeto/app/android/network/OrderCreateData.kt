package com.weldeto.app.android.network

/**
 * retrofit 发送的 post 请求 json
 */
data class OrderCreateData(
    val id: String,
    val payType: Int = 1, // 默认值 1
    val recharge: Double = 0.0 // 默认值 0
)
