/*
 * Displays a BigDecimal amount in the tv_money text view. The starting amount is read as an
 * integer from styled attribute 0 (default 0). updateMoney stores a new amount in the public money
 * field and refreshes the text.
 */
package com.weldeto.app.android.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldeto.app.android.R
import java.math.BigDecimal

class ViewMoney : ConstraintLayout {
    val binding: View
    var money: BigDecimal = BigDecimal.ZERO

    constructor(context: Context, atts: AttributeSet?) : super(context, atts) {
        binding = LayoutInflater.from(context).inflate(R.layout.view_money, this)

        val attr = context.obtainStyledAttributes(atts, R.styleable.ViewMoney)
        val _money = attr.getInt(0, 0)
        updateMoney(BigDecimal(_money))
    }

    fun updateMoney(_money: BigDecimal) {
        money = _money
        // stripTrailingZeros drops trailing zeros from the decimal part and toPlainString avoids
        // exponent form. For example, 12.50 shows as "12.5" and 100 shows as "100" rather than
        // "1E+2".
        binding.findViewById<TextView>(R.id.tv_money).text = SpannableStringBuilder(money.stripTrailingZeros().toPlainString())
    }
}
