package com.weldeto.app.android.network

/**
 * retrofit 发送的 post 请求 json
 */
data class ReportData(
    val reportId: String,
    val content: String,
)
