package com.weldeto.app.android.constant

import java.util.concurrent.atomic.AtomicInteger

object ImConstant {
    // 聊天类型：单聊 / 群聊(直播间)
    enum class ChatType {
        C2C,
        GROUP
    }

    // 聊天条目类型，value 存在 ImMsgShowBean.type 里供布局判断
    enum class BeanType(val value: Int) {
        TEXT(0),
        NOTICE(1),
        NOTICE_LEAVE(2),
        NOTICE_TIME(3),
        IMG(4),
        VIDEO(5),
        CONTRACT(6),
        CONTRACT_FINISHED(7),
        PUSH(8)
    }

    private val msgId = AtomicInteger(0)

    /**
     * 通知 id，每次读取加一，新通知不会覆盖旧通知
     */
    val nextMsgId: Int
        get() = msgId.incrementAndGet()
}
