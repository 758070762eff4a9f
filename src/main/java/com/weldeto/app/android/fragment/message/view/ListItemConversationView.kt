/*
 * Renders one row of the private conversation list from an IM SDK V2TIMConversation. All three
 * constructors inflate the same layout into this view, so binding is set whichever constructor is
 * used. bind shows the avatar, name, last-message preview, time and an unread badge capped at
 * MAX_COUNT. Tapping the row asks MainApplication.im to mark the C2C conversation read. On success
 * it posts "MessagePrivateUnreadCheck" with the user id, which MessagePrivateFragment handles
 * while resumed. On error it shows the SDK's description as a toast.
 */
package com.weldeto.app.android.fragment.message.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.blankj.utilcode.util.BusUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.ListItemConversationBinding
import com.weldeto.app.android.util.DateUtil
import com.weldeto.app.android.util.ResourceUtil

/**
 * Largest unread count shown as a number; higher counts show as "99+".
 */
internal const val MAX_COUNT = 99

class ListItemConversationView : ConstraintLayout {

    private val binding: ListItemConversationBinding

    constructor(context: Context) : super(context) {
        binding = ListItemConversationBinding.bind(
            View.inflate(
                context,
                R.layout.list_item_conversation,
                this
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ListItemConversationBinding.bind(
            View.inflate(
                context,
                R.layout.list_item_conversation,
                this
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ListItemConversationBinding.bind(
            View.inflate(
                context,
                R.layout.list_item_conversation,
                this
            )
        )
    }

    fun bind(conversation: V2TIMConversation) {
        binding.ifvAvatar.load(conversation.faceUrl)
        binding.tvName.text = conversation.showName

        // When there is no last message, this method does not set the preview or the time.
        conversation.lastMessage?.let {
            // Only text elements show their own text, and textElem is asserted non-null for them.
            // Any other element type shows the message_custom string.
            binding.tvMessage.text =
                if (V2TIMMessage.V2TIM_ELEM_TYPE_TEXT == it.elemType) it.textElem!!.text else ResourceUtil.readString(
                    R.string.message_custom
                )
            // The timestamp is multiplied by 1000 before formatting, so 5 becomes 5000.
            binding.tvTime.text =
                SpannableStringBuilder(DateUtil.trans2String(it.timestamp * 1000, "yyyy/MM/dd HH:mm"))
        }
        if (conversation.unreadCount > 0) {
            // A count of 99 shows "99" and a count of 100 shows "99+". A count of zero or below
            // hides the badge.
            binding.tvCount.text =
                if (conversation.unreadCount > MAX_COUNT) "$MAX_COUNT+" else conversation.unreadCount.toString()
            binding.clCount.visibility = VISIBLE
        } else {
            binding.clCount.visibility = GONE
        }

        // The listener is replaced on every bind, so it always holds the conversation last bound
        // to this view.
        binding.clRoot.setOnClickListener {
            MainApplication.im.markC2CRead(conversation.userID, object : V2TIMCallback {
                override fun onSuccess() {
                    BusUtils.post(
                        "MessagePrivateUnreadCheck",
                        conversation.userID
                    )
                }

                override fun onError(code: Int, desc: String?) {
                    // A null description gives no toast, so the failure is silent.
                    if (null != desc) {
                        MainApplication.makeToast(desc)
                    }
                }
            })
        }
    }
}
