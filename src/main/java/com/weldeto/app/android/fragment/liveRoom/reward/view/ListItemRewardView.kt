/*
 * Shows one reward entry as a row with avatar, name and amount. How the amount is written depends
 * on the type given to the second constructor, which defaults to INCOME. For INCOME the amount
 * gets a "+ " prefix. Any other type shows the bare amount coloured white.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.weldeto.app.android.R
import com.weldeto.app.android.fragment.liveRoom.reward.fragment.LiveRoomRewardIncomeFragment
import com.weldeto.app.android.vo.live.LiveRewardVo

class ListItemRewardView : ConstraintLayout {
    constructor(context: Context) : super(context)
    /**
     * Delegating to this(context) first runs the field initializers, inflation and the INCOME
     * default included; the body then overwrites type.
     */
    constructor(context: Context, _type: LiveRoomRewardIncomeFragment.Type) : this(context) {
        type = _type
    }

    private val binding: View = LayoutInflater.from(context).inflate(R.layout.list_item_reward, this)
    private var type = LiveRoomRewardIncomeFragment.Type.INCOME

    fun bindData(_data: LiveRewardVo.ItemVo) {
        // 头像
        binding.findViewById<ImageView>(R.id.iv_avatar).let {
            it.load(_data.avatarUrl)
        }

        // 昵称
        binding.findViewById<TextView>(R.id.tv_name).text = _data.name

        // 金额
        if (LiveRoomRewardIncomeFragment.Type.INCOME == type) {
            binding.findViewById<TextView>(R.id.tv_money).text =
                SpannableStringBuilder("+ ${_data.money.toPlainString()}")
        } else {
            val builder = SpannableStringBuilder(_data.money.toPlainString())
            // The span covers the whole amount; SPAN_EXCLUSIVE_INCLUSIVE also colours any text
            // appended at its end.
            builder.setSpan(
                ForegroundColorSpan(Color.WHITE),
                0,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.findViewById<TextView>(R.id.tv_money).text = builder
        }
    }
}
