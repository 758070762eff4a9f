/*
 * Contract through which ImUtil hands incoming messages and revoked message IDs to screens.
 */
package com.weldeto.app.android.im

import com.tencent.imsdk.v2.V2TIMMessage

interface ImMsgHandleInterface {

    // true 表示有能处理
    fun handleMsg(msg: V2TIMMessage, isOld: Boolean = false): Boolean

    fun revoke(id: String)
}
