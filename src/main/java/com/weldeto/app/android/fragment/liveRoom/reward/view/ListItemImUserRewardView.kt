/*
 * Shows one live room user as a selectable row and reports taps on it. bindBean fills the avatar,
 * name, role tail, mike and creator icons and the check mark from the bean. It also keeps the bean
 * so the click listener and loadChecked read it later. A tap on the content posts the kept bean on
 * the "LiveRewardCheck" bus tag.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.blankj.utilcode.util.BusUtils
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean

class ListItemImUserRewardView : ConstraintLayout {
    /**
     * Inflating with this view as root attaches the layout to it and returns this view, so each
     * findViewById here searches the row's own children.
     */
    private val binding: View = LayoutInflater.from(context).inflate(R.layout.list_item_im_user_reward, this)
    /**
     * Set only by bindBean; loadChecked and the click listener read it, so using them before the
     * first bindBean throws UninitializedPropertyAccessException.
     */
    private lateinit var bean: LiveRoomUserBean

    constructor(context: Context) : super(context)

    fun bindBean(_bean: LiveRoomUserBean) {
        bean = _bean

        // 头像
        binding.findViewById<ImageView>(R.id.iv_avatar).let {
            it.load(_bean.avatarUrl)
        }

        // 名字
        binding.findViewById<TextView>(R.id.tv_name).text = _bean.name

        binding.findViewById<TextView>(R.id.tv_tail).apply {
            // The tail is shown only for a coach, customer or feedback user; INVISIBLE keeps its
            // space so the row layout does not shift.
            if (!_bean.isCoach && !_bean.isCustomer && !_bean.isFeedback) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                text = _bean.tail
            }
        }

        // 麦
        binding.findViewById<ImageView>(R.id.iv_mike).apply {
            // Only a value equal to true shows the mike icon; any other value, null included,
            // hides it.
            visibility = if (bean.permission.cancel == true) View.VISIBLE else View.INVISIBLE
        }

        // 主播
        binding.findViewById<ImageView>(R.id.iv_anchor).apply {
            visibility = if (bean.isCreator) View.VISIBLE else View.INVISIBLE
        }

        // 内容点击
        binding.findViewById<ConstraintLayout>(R.id.layoutContent).setOnClickListener {
            // Reads the field at tap time, so a row bound again posts its latest bean.
            BusUtils.post("LiveRewardCheck", bean)
        }

        // 选中状态
        loadChecked()
    }

    /**
     * Picks the check drawable from the kept bean's isChecked flag.
     */
    private fun loadChecked() {
        val ivCheck = binding.findViewById<ImageView>(R.id.iv_check)
        ivCheck.apply {
            if (bean.isChecked) {
                load(R.drawable.select)
            } else {
                load(R.drawable.selection_blank)
            }
        }
    }
}
