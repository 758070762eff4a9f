/*
 * RecyclerView falls back on generateDefaultLayoutParams when a row view has no layout params;
 * here that fallback is full width and wrap-content height.
 */
package com.weldeto.app.android.ui.recyclerView

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list whose rows, built in code without layout params, take the full width.
 */
class FullWidthLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
