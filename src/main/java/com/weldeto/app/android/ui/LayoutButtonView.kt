/*
 * Inflates layout_button into itself and copies the styled attributes onto tvText and ivIcon once,
 * at construction; an absent iconSrc hides the icon view.
 */
package com.weldeto.app.android.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout

import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.LayoutButtonBinding

/**
 * Button of layout_button: an icon and a text, set from the LayoutButtonView attributes
 * (android:text, android:textColor, android:textSize, iconSrc).
 */
class LayoutButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Declared before init so it is already inflated, with this view as parent, when the
     * attributes are applied.
     */
    private val binding = LayoutButtonBinding.inflate(android.view.LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LayoutButtonView)
        binding.tvText.text = a.getText(R.styleable.LayoutButtonView_android_text)
        // Left at the layout's own color when the attribute is absent.
        a.getColorStateList(R.styleable.LayoutButtonView_android_textColor)?.let {
            binding.tvText.setTextColor(it)
        }
        if (a.hasValue(R.styleable.LayoutButtonView_android_textSize)) {
            // getDimension already returns pixels, so the unit is PX: 14sp at scale 2 gives 28px,
            // which the default sp unit would scale again to 56px.
            binding.tvText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(R.styleable.LayoutButtonView_android_textSize, 0f)
            )
        }
        val icon = a.getResourceId(R.styleable.LayoutButtonView_iconSrc, 0)
        if (icon != 0) binding.ivIcon.setImageResource(icon) else binding.ivIcon.visibility = GONE
        a.recycle()
    }
}
