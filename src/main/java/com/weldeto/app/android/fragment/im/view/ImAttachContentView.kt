/*
 * Builds the popup attached to a chat message and offers question, copy, delete and revoke
 * actions, showing each only when it applies. The secondary constructor stores the message and
 * flags, and onCreate reads them to set each item's visibility and click handler. Each action
 * posts an event on the default EventBus or writes to the clipboard, then closes the popup with
 * smartDismiss.
 */
package com.weldeto.app.android.fragment.im.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.AttachPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImMsgShowBean
import com.weldeto.app.android.event.ImMsgEvent
import com.weldeto.app.android.event.ImSetQuestionEvent

import org.greenrobot.eventbus.EventBus

class ImAttachContentView(context: Context) : AttachPopupView(context) {

    private lateinit var msg: ImMsgShowBean
    /**
     * When false the message is not text: question and copy are hidden and only delete and revoke
     * can show.
     */
    private var isText = true
    private var isCreator = false
    private var isC2C = false

    override fun onCreate() {
        super.onCreate()
        if (!isText) {
            findViewById<TextView>(R.id.tv_question).visibility = View.GONE
            findViewById<View>(R.id.interval_question).visibility = View.GONE
            findViewById<TextView>(R.id.tv_copy).visibility = View.GONE
            findViewById<View>(R.id.interval_copy).visibility = View.GONE
        } else {
            // The question action is offered only to someone who is neither the creator nor in a
            // one-to-one chat.
            if (!isCreator && !isC2C) {
                findViewById<TextView>(R.id.tv_question).visibility = View.VISIBLE
                findViewById<View>(R.id.interval_question).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_question).setOnClickListener {
                    EventBus.getDefault().post(ImSetQuestionEvent(msg))
                    smartDismiss()
                }
            } else {
                findViewById<TextView>(R.id.tv_question).visibility = View.GONE
                findViewById<View>(R.id.interval_question).visibility = View.GONE
            }

            findViewById<TextView>(R.id.tv_copy).visibility = View.VISIBLE
            findViewById<View>(R.id.interval_copy).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_copy).setOnClickListener {
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The message content is copied as plain text with an empty label.
                val data = ClipData.newPlainText("", msg.content)
                manager.setPrimaryClip(data)
                smartDismiss()
            }
        }
        findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            EventBus.getDefault().post(ImMsgEvent(msg, ImMsgEvent.Companion.Type.DELETE))
            smartDismiss()
        }
        // Revoke is offered only for the user's own messages.
        if (msg.isSelf) {
            findViewById<TextView>(R.id.tv_revoke).visibility = View.VISIBLE
            val now = System.currentTimeMillis()
            // The origin timestamp is in seconds, so it is multiplied by 1000 to compare with
            // milliseconds: a message sent 90 s ago gives 90000, under 120000, so revoke stays.
            val time = now - msg.origin!!.origin!!.timestamp * 1000
            if (time >= 2 * 60 * 1000) {
                // 撤回时间超过2分钟不能进行撤回
                findViewById<TextView>(R.id.tv_revoke).visibility = View.GONE
                // For text messages the divider below delete is left visible here; only the
                // non-text case hides it.
                if (!isText) {
                    findViewById<View>(R.id.interval_delete).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.tv_revoke).setOnClickListener {
                    EventBus.getDefault().post(ImMsgEvent(msg, ImMsgEvent.Companion.Type.REVOKE))
                    smartDismiss()
                }
            }
        } else {
            findViewById<TextView>(R.id.tv_revoke).visibility = View.GONE
            findViewById<View>(R.id.interval_delete).visibility = View.GONE
        }
    }

    /**
     * Use this constructor: msg is lateinit and read in onCreate and in every click handler, so it
     * must be set before the popup is created.
     */
    constructor(context: Context, _isText: Boolean, _item: ImMsgShowBean, _isCreator: Boolean, _isC2C: Boolean = false) : this(context) {
        isText = _isText
        msg = _item
        isCreator = _isCreator
        isC2C = _isC2C
    }

    override fun getImplLayoutId(): Int {
        return R.layout.attach_live_room_text
    }

}
