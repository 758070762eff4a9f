/*
 * Holds one chat message for display, built from a Tencent IM V2TIMMessage or, for files, from a
 * local ImMsgFileBean. The push and text constructors copy the message's sequence, time, sender
 * side, read and revoke flags, then set their own payload. The file constructor passes values
 * straight to the primary constructor and falls back to a local sequence and the current time when
 * no message is given. updateInfo later rebinds a bean to a newer message.
 */
package com.weldeto.app.android.bean.im

import com.tencent.imsdk.v2.V2TIMMessage
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.constant.ImConstant.BeanType
import com.weldeto.app.android.vo.UserVo

data class ImMsgBean(
    var user: UserVo,
    var seq: Long = 0,
    var time: Long = 0,
    var isSelf: Boolean = false,
    var isCreator: Boolean = false,
    var text: String = "",
    var data: ImCustomMsgBean? = null,
    var origin: V2TIMMessage? = null,
    var type: BeanType = BeanType.TEXT,
    var isAtMe: Boolean = false,
    var file: ImMsgFileBean? = null,
    var isRevoke: Boolean = false,
    var isPeerRead: Boolean = false,
    var customBean: ImCustomMsgBean? = null,
    var pushBean: MainApplication.BizBean? = null
) {
    /**
     * Marks the bean as a PUSH type carrying the given push payload, and text stays empty.
     */
    constructor(_user: UserVo, _msg: V2TIMMessage, _pushBean: MainApplication.BizBean, _isCreator: Boolean) : this(
        _user
    ) {
        origin = _msg
        seq = _msg.seq
        // Scaled by 1000 into milliseconds, the same unit as System.currentTimeMillis, which the
        // file constructor uses when it has no message.
        time = _msg.timestamp * 1000
        isSelf = _msg.isSelf
        type = BeanType.PUSH
        pushBean = _pushBean
        isCreator = _isCreator
        isPeerRead = _msg.isPeerRead
        isRevoke = _msg.status == 6
    }

    constructor(
        _user: UserVo,
        _msg: V2TIMMessage,
        _text: String,
        _type: BeanType,
        _isCreator: Boolean,
        _customBean: ImCustomMsgBean? = null
    ) : this(_user) {
        origin = _msg
        seq = _msg.seq
        time = _msg.timestamp * 1000
        isSelf = _msg.isSelf
        type = _type
        text = _text
        isCreator = _isCreator
        isPeerRead = _msg.isPeerRead
        customBean = _customBean
        isRevoke = _msg.status == 6
    }

    // Without a message, the next local group sequence number is taken
    constructor(
        _user: UserVo,
        _fileBean: ImMsgFileBean,
        _type: BeanType,
        _isCreator: Boolean,
        _isSelf: Boolean = false,
        _msg: V2TIMMessage? = null
    ) : this(
        _user,
        _msg?.seq ?: ImMsgShowBean.GROUP_SEQ--,
        _msg?.timestamp?.times(1000) ?: System.currentTimeMillis(),
        _isSelf,
        _isCreator,
        origin = _msg,
        type = _type,
        file = _fileBean
    )

    /**
     * Swaps in the new message object and its sequence, and leaves the time and the read and
     * revoke flags as they were first set.
     */
    fun updateInfo(msg: V2TIMMessage) {
        origin = msg
        seq = msg.seq
    }
}
