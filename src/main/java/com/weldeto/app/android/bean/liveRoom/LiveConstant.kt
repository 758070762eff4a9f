package com.weldeto.app.android.bean.liveRoom

/**
 * 直播间设备状态码
 * The codes are only stored as defaults in LiveRoomCommunicationBean and never compared, so the
 * values are arbitrary; they only need to differ from each other.
 */
object LiveConstant {
    // 摄像头状态未知（尚未收到摄像头变化）
    const val CAMERA_STATE_NONE = 0

    // 设备（麦克风 / 扬声器）开启
    const val DEVICE_ON = 1
}
