/*
 * Callback surface that ImMsgListener forwards SDK events to; ImUtil implements it.
 */
package com.weldeto.app.android.im

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt

interface ImMsgInterface {
    fun c2cRead(receiptList: MutableList<V2TIMMessageReceipt>)
    fun receiveMsg(msg: V2TIMMessage)
    fun revoke(id: String)
}
