/*
 * Renders one comment or like notification row from a CommentToUserEntity. bind sets a row click
 * that posts "MessageOtherCheck" on the bus and then opens a Flutter page chosen by bizType. It
 * then fills the title, avatar, name and formatted date. Content types 3 and 4 show a fixed string
 * resource and hide the quoted parent block. Other types show the comment text and, when a parent
 * message exists, the parent block.
 */
package com.weldeto.app.android.fragment.message.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.blankj.utilcode.util.BusUtils
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.ListItemCommentBinding
import com.weldeto.app.android.util.DateUtil
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.vo.user.CommentToUserEntity

class ListItemCommentView(context: Context) :
    ConstraintLayout(context) {

    private val binding: ListItemCommentBinding =
        ListItemCommentBinding.bind(inflate(context, R.layout.list_item_comment, this))

    fun bind(data: CommentToUserEntity) {
        binding.clRoot.setOnClickListener {
            val objectId = data.objectId
            val bizType = data.bizType
            BusUtils.post("MessageOtherCheck")
            // For bizType 31 the page gets the row's userId, and for any other bizType it gets
            // objectId.
            FlutterUtil.open(
                data.bizType,
                if (31 == bizType) data.userId else objectId
            )
        }
        val typeText = data.typeStr + "：" + data.title
        binding.tvTitle.text = SpannableStringBuilder(typeText)

        binding.ifvUserAvatar.load(data.userImageUrl)
        binding.tvUserName.text = data.userName
        binding.tvDate.text = DateUtil.trans2String(data.createAt, "yyyy/MM/dd HH:mm")

        // Types 3 and 4 skip the parent logic entirely, so the parent block is always hidden for
        // them.
        if (3 == data.contentType || 4 == data.contentType) {
            binding.tvComment.text = ResourceUtil.readString(R.string.comment_like)
            binding.clParent.visibility = GONE
        } else {
            val parentMessageLength = data.parentMessage.length
            // An empty parentMessage hides the parent block even when parentUserName is set.
            if (parentMessageLength > 0) {
                if (data.parentUserName.isEmpty()) {
                    binding.tvParent.text = data.parentMessage
                } else {
                    val message = data.parentUserName + "：" + data.parentMessage
                    val parentMessage = SpannableStringBuilder(message)
                    // The span covers indices 0 up to the name length, so only the name is
                    // colored. For example, name "Ann" and message "hi" give "Ann：hi", and indices
                    // 0–3 color "Ann".
                    parentMessage.setSpan(
                        ForegroundColorSpan(ResourceUtil.readColor(R.color.color_131211)),
                        0,
                        data.parentUserName.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.tvParent.text = parentMessage
                }
                binding.clParent.visibility = VISIBLE
            } else {
                binding.clParent.visibility = GONE
            }
            binding.tvComment.text = data.commentStr
        }
    }

}
