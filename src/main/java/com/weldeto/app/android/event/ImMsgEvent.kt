/*
 * Pairs an ImMsgShowBean with a Type that is either REVOKE or DELETE.
 */
package com.weldeto.app.android.event

import com.weldeto.app.android.bean.im.ImMsgShowBean

data class ImMsgEvent(
    val msgShow: ImMsgShowBean,
    val type: Type,
){
    companion object{
        enum class Type{
            REVOKE,
            DELETE
        }
    }
}
