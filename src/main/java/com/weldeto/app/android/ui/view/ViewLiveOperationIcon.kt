/*
 * A composite view made of a background image and a caption. Both come from styled attributes 0
 * and 1, with built-in defaults when they are absent. setText lets callers swap the caption
 * afterwards.
 */
package com.weldeto.app.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.ViewLiveOperationIconBinding

class ViewLiveOperationIcon : ConstraintLayout {
    private val binding: ViewLiveOperationIconBinding

    constructor(context: Context, atts: AttributeSet?) : super(context, atts) {
        binding = ViewLiveOperationIconBinding.bind(View.inflate(context, R.layout.view_live_operation_icon, this))

        val attr = context.obtainStyledAttributes(atts, R.styleable.ViewLiveOperationIcon)

        val bgId = attr.getResourceId(0, R.drawable.shape_live_icon_show)

        val tipId = attr.getResourceId(1, R.string.live_operation_icon_show)

        // Coil loads the drawable resource id into the image view.
        binding.ivBack.load(bgId)

        binding.tvFront.setText(tipId)
    }

    /**
     * restId is a string resource id passed to TextView.setText(Int), not literal text.
     */
    fun setText(restId: Int) {
        binding.tvFront.setText(restId)
    }
}
