/*
 * Wraps a single ImMsgShowBean, so equality and hashing follow that bean's own equals.
 */
package com.weldeto.app.android.event

import com.weldeto.app.android.bean.im.ImMsgShowBean

data class ImSetQuestionEvent(
    val msgShow: ImMsgShowBean,
)
