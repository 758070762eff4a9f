package com.weldeto.app.android.bean.liveRoom

import java.math.BigDecimal
import java.math.RoundingMode

val VIDEO_WIDTH = BigDecimal(360)
val VIDEO_HEIGHT = BigDecimal(640)
val VIDEO_WIDTH_INT = VIDEO_WIDTH.toInt()
/**
 * Half of 360 with ceiling rounding, so 180.
 */
val VIDEO_WIDTH_HALF_INT = VIDEO_WIDTH.divide(BigDecimal(2), 0, RoundingMode.CEILING).toInt()
val VIDEO_HEIGHT_INT = VIDEO_HEIGHT.toInt()
val W_SCALE = BigDecimal(16)
val H_SCALE = BigDecimal(9)

data class LiveRoomCommunicationBean(
        val userId: String,
        val name: String,
        val avatar: String = "",
        val cameraState: Int = LiveConstant.CAMERA_STATE_NONE,
        val microState: Int = LiveConstant.DEVICE_ON,
        val speakerState: Int = LiveConstant.DEVICE_ON,
        // 界面上摄像头可见状态
        val visible: Boolean = false,
        // 宽是否图片填充视图
        val wViewFill: Boolean = true,
        // 高是否图片填充视图
        val hViewFill: Boolean = true,
        //是否摄像头出现变化
        val changedCamera: Boolean = false)
{
    constructor() : this("", "")

    // With width fill the full 360 is used; otherwise 640 * 9 / 16 = 360, so both branches
    // currently yield 360.
    fun takeVideoWidth(): Int {
        if (wViewFill) {
            return VIDEO_WIDTH_INT
        }
        val scale = H_SCALE.toDouble() / W_SCALE.toDouble()
        val value = (VIDEO_HEIGHT.toDouble() * scale).toInt()
        return value
    }

    // With height fill the full 640 is used; otherwise 360 * 16 / 9 = 640, matching the filled
    // value.
    fun takeVideoHeight(): Int {
        if (hViewFill) {
            return VIDEO_HEIGHT_INT
        }
        val scale = W_SCALE.toDouble() / H_SCALE.toDouble()
        val value = (VIDEO_WIDTH.toDouble() *  scale).toInt()
        return value
    }
}
