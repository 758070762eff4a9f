/*
 * Set as the SDK listener, it writes connecting, connected and failed events to the debug log. The
 * connected line shows the id of im.user, or null when no user is set.
 */
package com.weldeto.app.android.im

import com.tencent.imsdk.v2.V2TIMSDKListener
import timber.log.Timber

/**
 * IM SDK connection events for one ImUtil; they are only logged.
 */
class ImListener(private val im: ImUtil) : V2TIMSDKListener() {
    override fun onConnecting() {
        Timber.d("IM连接中")
    }

    override fun onConnectSuccess() {
        Timber.d("IM连接成功, 用户: %s", im.user?.id)
    }

    override fun onConnectFailed(code: Int, error: String?) {
        Timber.d("IM连接失败, %d, %s", code, error)
    }
}
