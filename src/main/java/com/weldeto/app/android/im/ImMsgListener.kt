/*
 * Adapts the SDK's advanced message listener to ImMsgInterface. C2C read receipts, new messages
 * and revocations are forwarded only when the SDK passes a non-null value. Group read receipts and
 * modified messages go only to the base class and are not forwarded.
 */
package com.weldeto.app.android.im

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt

class ImMsgListener(private val msgCallback: ImMsgInterface): V2TIMAdvancedMsgListener() {
    override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
        super.onRecvC2CReadReceipt(receiptList)
        receiptList?.let { msgCallback.c2cRead(it) }
    }

    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        super.onRecvNewMessage(msg)
        msg?.let { msgCallback.receiveMsg(it) }
    }

    override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>?) {
        super.onRecvMessageReadReceipts(receiptList)
    }

    override fun onRecvMessageRevoked(msgID: String?) {
        super.onRecvMessageRevoked(msgID)
        msgID?.let { msgCallback.revoke(it) }
    }

    override fun onRecvMessageModified(msg: V2TIMMessage?) {
        super.onRecvMessageModified(msg)
    }
}
