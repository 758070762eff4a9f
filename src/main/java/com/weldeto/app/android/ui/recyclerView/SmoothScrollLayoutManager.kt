/*
 * Replaces the default smooth scroll with a LinearSmoothScroller whose vertical snap is
 * SNAP_TO_ANY.
 */
package com.weldeto.app.android.ui.recyclerView

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list whose smoothScrollToPosition scrolls until the target row is fully shown.
 */
class SmoothScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // SNAP_TO_ANY moves the least distance: a row above aligns to the top edge, one below
            // to the bottom, and a fully visible row does not move.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_ANY
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
