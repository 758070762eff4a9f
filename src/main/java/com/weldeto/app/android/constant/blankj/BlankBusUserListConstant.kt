/*
 * Three String keys for live user-list callbacks. The first value leaves out "Speaker", so compare
 * against the constant rather than a typed string.
 */
package com.weldeto.app.android.constant.blankj

object BlankBusUserListConstant{

    const val CALLBACK_LIVE_USER_LIST_SPEAKER_CLICK: String = "CallbackLiveUserListClick"

    const val CALLBACK_LIVE_USER_LIST_SPEAKER_CANCEL: String = "CallbackLiveUserListCancel"

    const val CALLBACK_LIVE_USER_LIST_CLOSE: String = "CallbackLiveUserListClose"
}
