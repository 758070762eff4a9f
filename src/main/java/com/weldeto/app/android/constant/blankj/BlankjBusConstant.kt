/*
 * Holds String keys for live, message, contract, payment, gesture and preview events, two Int
 * gesture directions and two small data classes carrying a payload. Every String value here is
 * distinct, and none matches the keys in BlankBusUserListConstant, so code comparing by value can
 * tell each key apart.
 */
package com.weldeto.app.android.constant.blankj

object BlankjBusConstant {

    /**
     * These are const vals, so their values are copied into calling code at compile time. Changing
     * a value means recompiling every caller, and a repeated value would make two keys
     * indistinguishable.
     */
    const val LIVE_START: String = "LiveStart"

    const val LIVE_END: String = "LiveEnd"

    const val LIVE_EXIT: String = "LiveExit"

    const val LIVE_ANNOUNCE_IM: String = "LiveAnnounceIm"

    const val LIVE_ANNOUNCE_CLICK: String = "LiveAnnounceClick"

    const val LIVE_ANNOUNCE_EDIT: String = "LiveAnnounceEdit"

    const val LIVE_ANNOUNCE_ADD: String = "LiveAnnounceAdd"

    const val LIVE_ADV_IM: String = "LiveAdvIm"

    const val LIVE_ADV_SHOW: String = "LiveAdvShow"

    const val LIVE_ADV_SHOW_NEXT: String = "LiveAdvShowNext"

    const val LIVE_ANNOUNCE_CHANGE: String = "LiveAnnounceChange"

    const val IM_REVOKE_EDIT: String = "ImRevokeEdit"

    const val PAY_RESULT: String = "PayResult"

    const val BACK_PRESSED: String = "BackPressed"

    const val GESTURE_MOVEMENT: String = "GestureMovement"

    const val LIVE_SOMEONE_EXIT: String = "LiveSomeoneExit"

    /**
     * These two are Int values, unlike the String keys around them. They are 1 and 2, so left and
     * right stay distinct.
     */
    const val GESTURE_MOVEMENT_LEFT: Int = 1

    const val GESTURE_MOVEMENT_RIGHT: Int = 2

    const val FLUTTER_CLOSE: String = "FlutterClose"

    const val USER_FOLLOW: String = "UserFollow"

    const val USER_FOLLOW_CANCEL: String = "UserFollowCancel"

    const val C2C_CONTRACT: String = "C2CContract"

    const val C2C_CONTRACT_MODIFY: String = "C2CContractModify"

    const val C2C_CONTRACT_LOCAL: String = "C2CContractLocal"

    const val C2C_CONTRACT_PAY: String = "C2CContractPay"

    const val C2C_CONTRACT_CANCEL: String = "C2CContractCancel"

    const val MESSAGE_OPEN_TYPE: String = "MessageOpenType"

    const val LIVE_PIP: String = "LivePip"

    const val MESSAGE_PRIVATE_UNREAD: String = "MessagePrivateUnread"

    const val MESSAGE_PRIVATE_UNREAD_CHECK: String = "MessagePrivateUnreadCheck"

    const val MESSAGE_OTHER_CHECK: String = "MessageOtherCheck"

    const val LIVE_LINK_CANCEL: String = "LiveLinkCancel"

    const val LIVE_DEMO_WORD: String = "LiveDemoWord"

    const val LIVE_DEMO_SHARON: String = "LiveDemoSharon"

    const val LIVE_DEMO_MEDIA_START: String = "LiveDemoMediaStart"

    const val LIVE_DEMO_MEDIA_END: String = "LiveDemoMediaEnd"

    const val LIVE_COMMUNICATION_CHANGE: String = "LiveCommunicationChange"

    const val LIVE_DEMO_ADD_SEND: String = "LiveDemoAddSend"

    const val LIVE_DEMO_ADD_RECEIVE: String = "LiveDemoAddReceive"

    const val LIVE_DEMO_DELETE_SEND: String = "LiveDemoDeleteSend"

    const val LIVE_DEMO_DELETE_RECEIVE: String = "LiveDemoDeleteReceive"

    const val LIVE_DEMO_DELETE: String = "LiveDemoDelete"

    const val LIVE_INPUT_ICON: String = "LiveInputIcon"

    const val LIVE_REWARD: String = "LiveReward"

    const val LIVE_REWARD_RECEIVE: String = "LiveRewardReceive"

    const val LIVE_REWARD_CHECK: String = "LiveRewardCheck"

    const val LIVE_REWARD_ADD_DONE: String = "LiveRewardAddDone"

    const val LIVE_STREAM_VIDEO: String = "LiveStreamVideo"

    const val LIVE_SPEAK_ADD: String = "LiveSpeakAdd"

    const val LIVE_STREAM_AUDIO: String = "LiveStreamAudio"

    const val VIDEO_ORIENTATION: String = "VideoOrientation"

    const val PREVIEW_IMG: String = "PreviewImg"

    const val PREVIEW_VIDEO: String = "PreviewVideo"

    /**
     * Its value is lowercase and does not follow the PascalCase pattern of the other String
     * values.
     */
    const val CHANNEL_ID: String = "tuikit"

    /**
     * A data class, so equality, hashCode and copy come from userId and available.
     */
    data class BusLiveStreamBean(
        val userId: String,
        val available: Boolean
    )

    /**
     * The fields are var and have defaults, so callers may pass only liveId and leave isOwner
     * false and userId empty. Changing a field after the object is stored in a hash-based
     * collection changes its hashCode.
     */
    data class BusLiveExitBean(
        var liveId: String,
        var isOwner: Boolean = false,
        var userId: String = ""
    )
}
