/*
 * Pairs a video view and its parent and name layouts with communication info. In full-screen mode,
 * visibility and both fill flags depend only on newPos being 0; otherwise they come from info.
 */
package com.weldeto.app.android.bean.liveRoom

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.rtmp.ui.TXCloudVideoView

data class LiveRoomLocalViewBean(val view: TXCloudVideoView,
                                 val viewParent: ConstraintLayout,
                                 val nameLayout: ConstraintLayout,
                                 var info: LiveRoomCommunicationBean = LiveRoomCommunicationBean(),
                                 var newPos: Int,
                                 var isFullScreen: Boolean = false)
{
    fun getVisible(): Boolean {
        // With isFullScreen true and newPos 2, this returns false whatever info says.
        if (isFullScreen) {
            return newPos == 0
        }
        return info.visible
    }

    fun getHViewFill(): Boolean {
        if (isFullScreen) {
            return newPos == 0
        }
        return info.hViewFill
    }

    fun getWViewFill(): Boolean {
        if (isFullScreen) {
            return newPos == 0
        }
        return info.wViewFill
    }
}
