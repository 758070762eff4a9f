/*
 * Checks whether a RecyclerView has reached an edge. Direction 1 tests scrolling down and -1 tests
 * scrolling up, so false means that edge is reached.
 */
package com.weldeto.app.android.util

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewUtil {
    companion object {
        fun isAtBottom(recyclerView: RecyclerView): Boolean {
            return !recyclerView.canScrollVertically(1)
        }

        fun isAtTop(recyclerView: RecyclerView): Boolean {
            return !recyclerView.canScrollVertically(-1)
        }
    }
}
