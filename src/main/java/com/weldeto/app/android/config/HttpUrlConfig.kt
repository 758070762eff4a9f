package com.weldeto.app.android.config

/**
 * 后台地址与腾讯云视频/IM 的账号参数
 */
data class UrlConfig(
    /** 后台 BaseUrl */
    val url: String,
    /** 腾讯云视频 appId */
    val videoAppId: String,
    /** 腾讯云 TRTC / IM sdkAppId */
    val trtcSdkId: Int,
    /** 播放器 licence */
    val txCloudLicenceURL: String,
    val txCloudLicenceKey: String,
    /** 腾讯云直播 bizId */
    val bizId: Int
)

/**
 * The backend's base URL is read from the system property `weldeto.baseUrl` on each access
 * (e.g. to point the app at a loopback server), else it is the app's own address, the one
 * PlatformService uses. The cloud account values are not part of the sources: they stay empty.
 */
object HttpUrlConfig {

    const val BASE_URL_PROPERTY = "weldeto.baseUrl"

    private const val BASE_URL = "https://app.service.example/app/"

    val config: UrlConfig
        get() = UrlConfig(
            url = System.getProperty(BASE_URL_PROPERTY, BASE_URL),
            videoAppId = "",
            trtcSdkId = 0,
            txCloudLicenceURL = "",
            txCloudLicenceKey = "",
            bizId = 0
        )
}
