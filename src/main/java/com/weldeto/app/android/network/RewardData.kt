package com.weldeto.app.android.network

/**
 * retrofit 发送的 post 请求 json
 */
data class RewardData(
    val id: String,
    val userIds: List<String>,
    val perMoney: Double
)
