/*
 * A tappable row that shows one text option with a check icon. setInit sets the label and makes a
 * click report this row's own text to the callback. setChosen compares a chosen value with that
 * text and swaps the icon. The row never marks itself as checked, so the owner has to call
 * setChosen on every row after a click for the icons to change.
 */
package com.weldeto.app.android.fragment.privateChat.report

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.LayoutStringChosenItemBinding

class ReportItemView: ConstraintLayout {

    /**
     * Bound to the layout that every constructor inflates and attaches to this view, so each way
     * of creating the view gets the same children.
     */
    private val binding: LayoutStringChosenItemBinding
    /**
     * Changed only by setChosen. While it is true and the row is not clearable, clicks are
     * swallowed.
     */
    private var isChecked: Boolean = false
    private var text: String = ""

    constructor(context: Context) : super(context) {
        binding = LayoutStringChosenItemBinding.bind(
            View.inflate(
                context, R.layout.layout_string_chosen_item, this
            )
        )
        text = ""
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutStringChosenItemBinding.bind(
            View.inflate(
                context, R.layout.layout_string_chosen_item, this
            )
        )
        text = ""
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = LayoutStringChosenItemBinding.bind(
            View.inflate(
                context, R.layout.layout_string_chosen_item, this
            )
        )
        text = ""
    }

    private var callback: SuccessInterface? = null
    /**
     * isClearable = true lets a click on an already-checked row still reach the callback, for
     * example so the owner can clear the choice.
     */
    fun setInit(
        _text: String,
        isClearable: Boolean = false,
        _callback: SuccessInterface
    ) {
        text = _text
        binding.tvOption.text = text
        binding.clRoot.setOnClickListener {
            if (isChecked && !isClearable) {
                return@setOnClickListener
            }
            _callback.onSuccess(text)
        }
    }

    fun setChosen(chosen: String) {
        // Matching is exact string equality, so two rows with the same text would both show as
        // checked.
        isChecked = chosen == text
        loadChecked()
    }

    private fun loadChecked() {
        binding.ifvCheck.load(if (isChecked) R.drawable.select else R.drawable.selection_blank)
    }
}
