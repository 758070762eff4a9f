/*
 * Inflates the live-room icon layout and exposes its four child views as public read-only
 * properties. Callers style and update those children directly, since this class has no behavior
 * of its own.
 */
package com.weldeto.app.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.LayoutLiveRoomIconBinding

class ViewLiveRoomIcon: ConstraintLayout {
    private val binding: LayoutLiveRoomIconBinding
    /**
     * Each property is the binding's child captured once at construction, so callers always reach
     * the same view instance.
     */
    val clMask: ConstraintLayout
    val textView: TextView
    val imageIcon: ImageView
    val ivDot: ImageView

    constructor(context: Context, atts: AttributeSet?) : super(context, atts) {
        binding = LayoutLiveRoomIconBinding.bind(View.inflate(context, R.layout.layout_live_room_icon, this))
        clMask = binding.clMask
        textView = binding.textView
        imageIcon = binding.imageIcon
        ivDot = binding.ivDot
    }
}
