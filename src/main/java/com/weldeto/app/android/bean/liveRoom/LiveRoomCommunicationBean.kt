/*
 * Lays out each co-hosting user's video tile on a fixed 360×640 canvas for TRTC stream mixing. The
 * layout constructor picks a rectangle from the slot index, the two fill flags and the co-host
 * count. It uses row bounds computed once in the companion object. toTrtc and toTrtcMini then turn
 * either the stored rectangle or a 1×1 placeholder into a TRTCMixUser. The layout constructor
 * reads only the old bean's visibility.
 */
package com.weldeto.app.android.bean.liveRoom

import com.tencent.trtc.TRTCCloudDef

import java.math.BigDecimal
import java.math.RoundingMode

val VIDEO_WIDTH = BigDecimal(360)
val VIDEO_HEIGHT = BigDecimal(640)
val VIDEO_WIDTH_INT = VIDEO_WIDTH.toInt()
/**
 * Rounds 360/2 up, giving 180; half-tile widths and right-column offsets are built from it.
 */
val VIDEO_WIDTH_HALF_INT = VIDEO_WIDTH.divide(BigDecimal(2), 0, RoundingMode.CEILING).toInt()
val VIDEO_HEIGHT_INT = VIDEO_HEIGHT.toInt()
/**
 * Together these form the 16:9 ratio that sizes the middle band of the canvas.
 */
val W_SCALE = BigDecimal(16)
val H_SCALE = BigDecimal(9)

/**
 * 连麦用户数据
 */
data class LiveRoomCommunicationBean(
    var userId: String = "",
    var name: String = "",
    var userIdTrtc: String = "",
    // 界面上摄像头可见状态
    var visible: Boolean = false,
    var isOwner: Boolean = false,
    var x: Int = 0,
    var y: Int = 0,
    var w: Int = 0,
    var h: Int = 0,
    // 宽是否图片填充视图
    var wViewFill: Boolean = false,
    // 高是否图片填充视图
    var hViewFill: Boolean = false,
    var needStart: Boolean = false,
    val avatar: String = "",
    val cameraState: Int = LiveConstant.CAMERA_STATE_NONE,
    val microState: Int = LiveConstant.DEVICE_ON,
    val speakerState: Int = LiveConstant.DEVICE_ON,
    //是否摄像头出现变化
    val changedCamera: Boolean = false)
{
    // Gives every property its default; the layout constructor starts from this and overwrites
    // fields.
    constructor() : this("", "")

    fun takeVideoWidth(): Int {
        if (wViewFill) {
            return VIDEO_WIDTH_INT
        }
        // Without width fill this is 640 × 9/16 = 360, so both branches yield 360.
        val scale = H_SCALE.toDouble() / W_SCALE.toDouble()
        val value = (VIDEO_HEIGHT.toDouble() * scale).toInt()
        return value
    }

    fun takeVideoHeight(): Int {
        if (hViewFill) {
            return VIDEO_HEIGHT_INT
        }
        // Without height fill this is width × 16/9, about 640, truncated toward zero by toInt.
        val scale = W_SCALE.toDouble() / H_SCALE.toDouble()
        val value = (VIDEO_WIDTH.toDouble() *  scale).toInt()
        return value
    }


    constructor(
        old: LiveRoomCommunicationBean,
        userId: String,
        name: String,
        loginId: String,
        pos: Int,
        wViewFill: Boolean,
        hViewFill: Boolean,
        nowCommunicationUser: Int
    ) : this() {
        this.userId = userId
        this.name = name
        this.userIdTrtc = userId
        // The tile always ends up visible; needStart is true only when the previous bean was
        // hidden, marking a hidden-to-shown change.
        if (old.visible) {
            this.visible = true
            this.needStart = false
        } else {
            this.visible = true
            this.needStart = true
        }
        // Ownership means the tile belongs to the logged-in user.
        isOwner = (loginId == userId)

        this.wViewFill = wViewFill
        this.hViewFill = hViewFill


        // Slot 0 fills the whole canvas only when both fill flags are set. Otherwise it takes the
        // left half of the band at y1 = 218, with height 102, or 203 (102 + 101) with height fill.
        if (pos == 0) {
            this.x = 0
            if (wViewFill && hViewFill) {
                this.y = 0
                this.w = VIDEO_WIDTH_INT
                this.h = VIDEO_HEIGHT_INT
            } else {
                this.y = CALC_RESULT.y1
                this.w = VIDEO_WIDTH_HALF_INT
                if (hViewFill) {
                    this.h = CALC_RESULT.h1.plus(CALC_RESULT.h2)
                } else {
                    this.h = CALC_RESULT.h1
                }
            }
        } else if (1 == pos) {
            // The right column starts 2 px past the midline, at x = 182 with width 178, leaving a
            // 2 px gap.
            this.x = VIDEO_WIDTH_HALF_INT + 2
            this.w = VIDEO_WIDTH_HALF_INT - 2
            this.y = CALC_RESULT.y1
            if (hViewFill) {
                this.h = CALC_RESULT.h1.plus(CALC_RESULT.h2)
            } else {
                this.h = CALC_RESULT.h1
            }
        } else if (2 == pos) {
            // Slot 2 sits in the lower row at y = 322 with height 99. With exactly two co-hosts it
            // moves to the right column; otherwise it takes the left half at x = 0 with width 180.
            this.x = if (2 == nowCommunicationUser) VIDEO_WIDTH_HALF_INT + 2 else 0
            this.w = if (2 == nowCommunicationUser) VIDEO_WIDTH_HALF_INT - 2 else VIDEO_WIDTH_HALF_INT
            this.y = CALC_RESULT.y2 + 2
            this.h = CALC_RESULT.h2 - 2
        } else if (3 == pos) {
            // Slot 3 fills the lower-right cell; a pos outside 0–3 keeps the all-zero rectangle
            // from the default constructor.
            this.x = VIDEO_WIDTH_HALF_INT + 2
            this.w = VIDEO_WIDTH_HALF_INT - 2
            this.y = CALC_RESULT.y2 + 2
            this.h = CALC_RESULT.h2 - 2
        }
    }

    // Vertical bounds of the two rows: y1/h1 for the upper row, y2/h2 for the lower row.
    data class RightRect(val y1: Int, val h1: Int, val y2: Int, val h2: Int)

    companion object {
        /**
         * Computed once when the class initializes; for 360×640 it is RightRect(218, 102, 320,
         * 101).
         */
        val CALC_RESULT: RightRect = calcWH()

        private fun calcWH(): RightRect {
            // 360 / 16 = 22.5 divides exactly; a quotient with a non-terminating decimal would
            // make this unscaled BigDecimal.divide throw ArithmeticException.
            var w2 = VIDEO_WIDTH.divide(W_SCALE)

            // Band height is 22.5 × 9 = 202.5, rounded up to 203.
            var h2 = w2.multiply(H_SCALE).setScale(0, RoundingMode.CEILING)
            // Centres the band: (640 − 203) / 2 = 218.5, truncated to 218.
            var y1 = VIDEO_HEIGHT.subtract(h2).divide(BigDecimal(2), 0, RoundingMode.DOWN)
            var y2 = VIDEO_HEIGHT.divide(BigDecimal(2), RoundingMode.DOWN)
            // The upper row runs from the band top to the canvas midline: 320 − 218 = 102.
            var h1 =
                y2.subtract(y1).setScale(0, RoundingMode.DOWN).toInt()
            // The lower row gets the rest of the band: 203 − 102 = 101.
            h2 = h2.subtract(BigDecimal(h1)).setScale(0, RoundingMode.CEILING)
            return RightRect(y1.toInt(), h1, y2.toInt(), h2.toInt())
        }
    }

    // Copies the stored rectangle into a mix entry for the large stream; callers choose zOrder to
    // stack tiles.
    fun toTrtc(zOrder: Int = 1): TRTCCloudDef.TRTCMixUser {
        val mixUser = TRTCCloudDef.TRTCMixUser()
        mixUser.userId = this.userIdTrtc
        mixUser.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
        mixUser.zOrder = zOrder

        mixUser.x = this.x
        mixUser.y = this.y
        mixUser.width = this.w
        mixUser.height = this.h

        return mixUser
    }

    // Keeps the user in the mix with a 1×1 rectangle at the origin, so the stream stays present
    // but practically invisible.
    fun toTrtcMini(): TRTCCloudDef.TRTCMixUser {
        val mixUser = TRTCCloudDef.TRTCMixUser()
        mixUser.userId = this.userIdTrtc
        mixUser.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
        mixUser.zOrder = 1

        mixUser.x = 0
        mixUser.y = 0
        mixUser.width = 1
        mixUser.height = 1

        return mixUser
    }

}
