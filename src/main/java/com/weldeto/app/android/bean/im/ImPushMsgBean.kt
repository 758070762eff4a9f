/*
 * Holds an IM push message: a command string, its timestamp, and a content payload that converts
 * into the application's business bean.
 */
package com.weldeto.app.android.bean.im

import com.weldeto.app.android.MainApplication

data class ImPushMsgBean(
    val cmd: String,
    val content: Content,
    val time: Long = 0,
) {
    data class Content(
        val text: String = "",
        val objId: String = "",
        val bizType: Int = 0,
        val url: String = "",
    ) {
        fun toBizBean(): MainApplication.BizBean {
            return MainApplication.BizBean(bizType, objId, text, url)
        }
    }
}
