/*
 * Watches horizontal drags inside a pager and posts a direction code on the "GestureMovement" bus
 * tag once a drag passes 40 px at positive speed. Both touch methods skip the base pager's
 * handling: interception never happens, and this view claims every touch that reaches it.
 */
package com.weldeto.app.android.ui.viewPager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BusUtils

/**
 * 带有手势滑动检测
 */
class ReportGestureViewPager : ViewPager {
    private var mPosX = 0F
    private var mPosY = 0F

    /**
     * Direction last posted in the current gesture: 0 none, 1 left, 2 right.
     */
    var sendPos = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}


    //拦截器，左右滑动
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        val action = ev.action
        when (action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {

                // Reset on each new press, so the first qualifying move of every drag posts again.
                sendPos = 0

                mPosX = ev.x
                mPosY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val mCurPosX = ev.x

                // Speed over the whole gesture so far, not the last step: 50 px after 100 ms gives
                // 500 px/s.
                val x =
                    Math.abs(mCurPosX - mPosX) / (ev.eventTime - ev.downTime) * 1000.0f // px/s

                // Posts only when the direction changes, so a long right drag posts 2 once;
                // swinging back past -40 px then posts 1.
                if (mCurPosX - mPosX > FLING_MIN_DISTANCE) {
                    // Fling right
                    if (2 != sendPos && x > FLING_MIN_VELOCITY) {
                        sendPos = 2
                        BusUtils.post("GestureMovement", sendPos)
                    }
                } else if (mCurPosX - mPosX < -FLING_MIN_DISTANCE) {
                    // Fling left
                    if (1 != sendPos && x > FLING_MIN_VELOCITY) {
                        sendPos = 1
                        BusUtils.post("GestureMovement", sendPos)
                    }
                }
            }
        }

        // Never intercepts, so children keep receiving the events while this method only observes
        // them.
        return false
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    companion object {

        const val FLING_MIN_DISTANCE = 40
        const val FLING_MIN_VELOCITY = 0
    }
}
