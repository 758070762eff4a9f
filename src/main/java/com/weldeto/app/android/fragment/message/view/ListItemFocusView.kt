/*
 * Renders one follower row from a FollowerVo. Tapping the avatar posts "MessageOtherCheck" and
 * opens the user's Flutter page. isFan decides which of two follow buttons is visible. The visible
 * button posts "UserFollowCancel" or "UserFollow" with the user id, and the actual follow change
 * is left to whatever handles those bus tags.
 */
package com.weldeto.app.android.fragment.message.view

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.blankj.utilcode.util.BusUtils
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.ListItemFocusBinding
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.vo.user.FollowerVo

class ListItemFocusView(context: Context) :
    ConstraintLayout(context) {

    private val binding: ListItemFocusBinding =
        ListItemFocusBinding.bind(inflate(context, R.layout.list_item_focus, this))

    fun bind(vo: FollowerVo) {
        binding.ifvAvatar.load(vo.userImageUrl)
        binding.tvDate.text = vo.date
        binding.tvName.text = vo.userName
        binding.ifvAvatar.setOnClickListener {
            BusUtils.post("MessageOtherCheck")
            FlutterUtil.openUser(vo.userId)
        }
        if (vo.isFan) {
            // INVISIBLE keeps the hidden button's space, so switching buttons does not shift the
            // layout.
            binding.lbvFollow.visibility = INVISIBLE
            binding.lbvDone.visibility = VISIBLE
            // Only the visible button gets a listener in this bind.
            binding.lbvDone.setOnClickListener {
                BusUtils.post("UserFollowCancel", vo.userId)
            }
        } else {
            binding.lbvFollow.visibility = VISIBLE
            binding.lbvDone.visibility = INVISIBLE
            binding.lbvFollow.setOnClickListener {
                BusUtils.post("UserFollow", vo.userId)
            }
        }

    }

}
